/*
 * Runs the startup gate: it refuses x86 devices, requires the stored agreement flag, then asks the
 * server for the newest version and, if none is newer, routes to login, the form or the
 * report-result screen. Control passes initData, then checkAgreementState, then checkUpdate, and
 * each step runs only once the one before it passes. LocalProfile is the shared state that holds
 * the agreement flag and the current user, and checkUpdate fills its report profile and messages
 * before opening the next screen.
 */
package com.zalvaren.healthreport.presentation

import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNet
import com.zalvaren.healthreport.App
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.databinding.ActivityLaunchBinding
import com.zalvaren.healthreport.domain.use_case.LaunchUseCases
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog
import com.zalvaren.healthreport.presentation.widget.ProgressDialog
import com.zalvaren.healthreport.presentation.widget.UpdateDialog
import com.zalvaren.healthreport.widget.AgreementDialog

class LaunchActivity : BaseActivity<ActivityLaunchBinding>(R.layout.activity_launch) {

    /**
     * Built with this activity's lifecycleScope, so the use cases are tied to the activity's
     * lifecycle.
     */
    private val useCases = LaunchUseCases(lifecycleScope)

    override fun initView() {
        _viewBinding.versionName.text = "Ver ${AppUtils.getAppVersionName()}"
    }

    override fun initData() {
        // x86 ABIs indicate an emulator
        if (Build.SUPPORTED_ABIS.contains("x86_64") || Build.SUPPORTED_ABIS.contains("x86")) {
            AlertMessageDialog(
                false,
                message = "请不要在模拟环境中使用",
                cancelFun = { finishAffinity() }
            ).show(supportFragmentManager, "emulator_error")
        } else {
            // Reached only on non-x86 ABIs; on x86 the dialog's cancel closes every activity in
            // the task.
            checkAgreementState()
        }
    }

    private fun checkAgreementState() {
        // The flag is persisted, so after one acceptance later launches skip the dialog.
        if (LocalProfile.agreementState) {
            checkUpdate()
            return
        }
        // Accepting sets the flag and calls this method again, which now takes the early return
        // into checkUpdate; declining closes the whole task.
        AgreementDialog(
            positive = {
                it.dismiss()
                LocalProfile.agreementState = true
                checkAgreementState()
            },
            negative = {
                it.dismiss()
                finishAffinity()
            }
        ).show(supportFragmentManager, "agreement_request")
    }

    private fun checkUpdate() {
        val progress = ProgressDialog(this@LaunchActivity, false, message = "请稍候")
        progress.show()
        scopeNet {
            val result = useCases.getAppNewVersion()
            // Compares the server's code with the installed versionCode, e.g. server 12 against
            // installed 11 shows UpdateDialog and no navigation happens.
            if (result.code > AppUtils.getAppVersionCode()) {
                progress.dismiss()
                UpdateDialog(result).show(supportFragmentManager, "update")
            } else {
                when (LocalProfile.currentUser) {
                    null -> {
                        val handler = Handler(mainLooper)
                        // Keeps the launch screen up for 2000 ms before switching to login.
                        handler.postDelayed({
                            progress.dismiss()
                            startActivity(Intent(this@LaunchActivity, LoginActivity::class.java))
                            finish()
                        }, 2000)

                    }

                    else -> {
                        val response = useCases.checkReportState()
                        // Stored before navigating so the next screens can read the profile and
                        // submit messages.
                        LocalProfile.contentProfiles = response
                        LocalProfile.POSITIVE_SUBMIT_MESSAGE = response.positiveMessage
                        LocalProfile.NEGATIVE_SUBMIT_MESSAGE = response.negativeMessage
                        progress.dismiss()
                        // A finished report opens the result screen with reportInfo under
                        // "report_info"; otherwise the form opens.
                        if (response.isReported) {
                            val intent = Intent(this@LaunchActivity, ReportSuccessfulActivity::class.java)
                            intent.putExtra("report_info", response.reportInfo)
                            startActivity(intent)
                            finish()
                        } else {
                            startActivity(Intent(this@LaunchActivity, FormActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }.catch {
            // Also reached when checkReportState fails, so the progress dialog never outlives an
            // error.
            progress.dismiss()
            if (it is ResponseException) {
                // A "401" tag clears the local user data and sends the user back to login once the
                // alert is dismissed.
                if (it.tag == "401") {
                    App.clearLocalUserData()
                    AlertMessageDialog(
                        false,
                        message = "登录失效，请重新登录",
                        cancelFun = { dialog ->
                            dialog.dismiss()
                            startActivity(Intent(this@LaunchActivity, LoginActivity::class.java))
                            finish()
                        }
                    ).show(supportFragmentManager, "relogin_alert")
                } else {
                    // Any other server error shows its message, or a fallback text, and closes the
                    // task on dismiss.
                    AlertMessageDialog(
                        false,
                        message = it.message ?: "发生错误",
                        cancelFun = { finishAffinity() }
                    ).show(supportFragmentManager, "error_alert")
                }
            } else {
                // Errors that are not ResponseException go to the base class's handleError.
                handleError(it)
            }
        }
    }
}
