/*
 * Builds its alert in onCreateDialog, so the fragment manager can recreate it. The positive button
 * opens this app's details screen in system settings through AppUtils, and the negative button
 * only dismisses.
 */
package com.zalvaren.healthreport.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AppUtils

/**
 * Shown when location permission was denied for good: explains why it is needed and opens the app's settings.
 */
class PermissionExplainDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("需要定位权限")
            .setMessage("健康上报需要获取您的位置信息，请在设置中开启定位权限后重试")
            .setPositiveButton("去设置") { _, _ -> AppUtils.launchAppDetailsSettings() }
            .setNegativeButton("取消", null)
            .create()
}
