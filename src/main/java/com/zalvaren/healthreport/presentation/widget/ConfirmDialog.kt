/*
 * Shows a message with cancel and confirm buttons as a DialogFragment, built like
 * AlertMessageDialog: constructor arguments live only in fields, and a restored instance closes
 * itself in onCreate.
 */
package com.zalvaren.healthreport.presentation.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.databinding.DialogConfirmBinding

class ConfirmDialog(
    private val cancelable: Boolean = true,
    private val message: String = "",
    private val positiveFun: (DialogFragment) -> Unit = {}, private val cancelFun: (DialogFragment) -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: DialogConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppDialog)
        // Recreated by the system without its message and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // Applies the flag to both the back key, through the fragment, and outside taps,
            // through the Dialog; when no Dialog exists, neither is set.
            this@ConfirmDialog.setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }

        binding.content.text = message

        // Each button dismisses first and then calls its own callback with the fragment, so a
        // callback runs while the dialog is already being removed.
        binding.cancel.setOnClickListener {
            dismiss()
            cancelFun(this@ConfirmDialog)
        }

        binding.confirm.setOnClickListener {
            dismiss()
            positiveFun(this@ConfirmDialog)
        }
    }
}
