/*
 * Shows a confirmation screen for the report passed in under the "report_info" extra. initData
 * binds the report to the layout's m variable for display. initView offsets the content below the
 * status bar and wires three buttons: exit, settings, and notice messages.
 */
package com.zalvaren.healthreport.presentation

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.drake.serialize.intent.bundle
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.databinding.ActivityReportSuccessfulBinding
import com.zalvaren.healthreport.domain.model.ReportInfo
import com.zalvaren.healthreport.domain.use_case.SuccessfulUseCases

class ReportSuccessfulActivity :
    BaseActivity<ActivityReportSuccessfulBinding>(R.layout.activity_report_successful) {
    private val reportInformation: ReportInfo by bundle("report_info")
    private val useCases = SuccessfulUseCases(lifecycleScope)
    override fun initData() {
        _viewBinding.m = reportInformation
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(_viewBinding.clContent)
        _viewBinding.mbExit.setOnClickListener {
            // finishAffinity closes this activity and the activities beneath it in the task. Exit
            // therefore leaves the app instead of returning to earlier screens.
            finishAffinity()
        }
        _viewBinding.ivSetting.setOnClickListener {
            // Settings and notices open on top of this screen, so pressing back returns here.
            startActivity(Intent(this, SettingActivity::class.java))
        }
        _viewBinding.ivNoticeMessage.setOnClickListener {
            startActivity(Intent(this, NoticeMessageActivity::class.java))
        }
    }


}
