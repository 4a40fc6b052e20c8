/*
 * Prefills an input with the current server address. The positive button passes the text as typed
 * to AppConfig.changeDebugUrl, and the negative button only closes the dialog.
 */
package com.zalvaren.healthreport.widget

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.zalvaren.healthreport.config.AppConfig

/**
 * Lets a tester enter another server address, kept through AppConfig.changeDebugUrl.
 */
class ChangeUrlDialog(context: Context) : AlertDialog(context) {
    init {
        val input = EditText(context).apply { setText(AppConfig.getServerUrl()) }
        setTitle("修改服务器地址")
        setView(input)
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> AppConfig.changeDebugUrl(input.text.toString()) }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
