/*
 * Shows a modal loading dialog in the AppDialog style with a fixed message. One cancelable flag
 * governs both the back key and touches outside the window.
 */
package com.zalvaren.healthreport.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.databinding.DialogProgressBinding

/**
 * Loading dialog: a spinner above the message.
 */
class ProgressDialog(context: Context, cancelable: Boolean, private val message: String) :
    Dialog(context, R.style.AppDialog) {

    init {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView places the root in the dialog's window after
        // the text is filled.
        val binding: DialogProgressBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.dialog_progress, null, false)
        binding.progressText.text = message
        setContentView(binding.root)
    }
}
