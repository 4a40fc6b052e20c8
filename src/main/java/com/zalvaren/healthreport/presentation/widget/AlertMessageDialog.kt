/*
 * Shows a message with one confirm button as a DialogFragment; the cancelable flag, message and
 * callback come through the constructor and are kept only in fields, so onCreate closes any
 * instance restored from saved state. Tapping confirm dismisses the dialog and then passes it to
 * cancelFun.
 */
package com.zalvaren.healthreport.presentation.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.databinding.DialogAlertMessageBinding

class AlertMessageDialog(
    private val cancelable: Boolean = true,
    private val message: String = "",
    private val cancelFun: (DialogFragment) -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: DialogAlertMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which calling it in onCreate ensures.
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
        // Recreated by the system without its message and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert_message, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // The fragment's setCancelable governs back-key cancelling, while
            // setCanceledOnTouchOutside on the Dialog governs taps outside; both follow the same
            // flag.
            this@AlertMessageDialog.setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }

        binding.content.text = message

        binding.confirm.setOnClickListener {
            dismiss()
            cancelFun(this@AlertMessageDialog)
        }
    }
}
