/*
 * Serves as the launch screen. It shows the app version and requires a stored agreement flag
 * before anything else runs, then asks the server for a newer build before routing the user. With
 * no update, it either waits two seconds and opens login (blank token) or fetches report status
 * and opens the success or questionnaire screen. One progress dialog covers the whole network
 * scope and is dismissed on every exit path. Failures fall into a single catch that separates
 * expired logins from other errors.
 */
package com.zalvaren.healthreport

import android.content.Intent
import android.os.Handler
import com.blankj.utilcode.util.AppUtils
import com.drake.net.Get
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeNetLife
import com.zalvaren.healthreport.base.BaseBindingActivity
import com.zalvaren.healthreport.config.AppConfig
import com.zalvaren.healthreport.databinding.ActivityMainBinding
import com.zalvaren.healthreport.model.ReportData
import com.zalvaren.healthreport.domain.model.VersionInfo
import com.zalvaren.healthreport.widget.AgreementDialog
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog
import com.zalvaren.healthreport.presentation.widget.ProgressDialog
import com.zalvaren.healthreport.presentation.widget.UpdateDialog
import kotlinx.coroutines.delay

class MainActivity : BaseBindingActivity<ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Assigned at the start of each checkUpdate call so every branch and the catch block can
     * dismiss the same instance.
     */
    private lateinit var dialog: ProgressDialog
    override fun initView() {
        binding.versionName.text = "Ver ${AppUtils.getAppVersionName()}"
    }

    override fun initData() {
        if (AppConfig.agreementState) {
            checkUpdate()
        } else {
            // The first callback stores the flag so later launches go straight to checkUpdate; the
            // second closes the whole task.
            AgreementDialog({
                it.dismiss()
                AppConfig.agreementState = true
                checkUpdate()
            }, {
                it.dismiss()
                finishAffinity()
            }).show(supportFragmentManager, "agreement_request")
        }
    }

    private fun checkUpdate() {
        dialog = ProgressDialog(this@MainActivity, false, "请稍候")
        dialog.show()
        scopeNetLife {
            val info = Get<VersionInfo>("appUpdate").await()
            // Only a strictly higher server code prompts an update, e.g. server 12 against
            // installed 11. Routing stops there, so the dialog must be dismissed here because the
            // dismiss at the end of the scope is skipped.
            if (info.code > AppUtils.getAppVersionCode()) {
                dialog.dismiss()
                UpdateDialog(info).show(supportFragmentManager, "update")
                return@scopeNetLife
            }
            ///判断是否登录
            if (AppConfig.token.isBlank()) {
                val handler = Handler(mainLooper)
                // The wait is posted to the main looper rather than suspended, so the dismiss
                // below runs immediately and navigation happens after the coroutine ends.
                handler.postDelayed({
                    // 等待期间已返回退出时不再跳转
                    if (isFinishing) return@postDelayed
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    finish()
                }, 2000)
            } else {
                val data = Get<ReportData>("health/msg/getReportStatus").await()
                /// 对提醒信息赋值
                AppConfig.alertMessageContent = data.remindMsg
                // Suspends with the progress dialog still showing, giving the same two-second
                // pause as the no-token path.
                delay(2000)
                /// 判断是否上报
                if (data.reportStatus) {
                    val intent = Intent(this@MainActivity, SuccessActivity::class.java)
                    data.reportInfo?.let {
                        // The address parts are joined with no separator.
                        val address = it.province + it.city + it.district + it.street
                        intent.putExtra("address", address)
                        intent.putExtra("time", it.createTime)
                    }
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this@MainActivity, QuestionnaireActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }
            dialog.dismiss()
        }.catch {
            dialog.dismiss()
            // Clearing the token means the next launch takes the blank-token path to login even if
            // this dialog is never confirmed.
            if (it is ResponseException && it.tag == "401") {
                AppConfig.token = ""
                AlertMessageDialog(false, "登录失效，请重新登录", {
                    it.dismiss()
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    finish()
                }).show(supportFragmentManager, "relogin_alert")
            } else {
                AlertMessageDialog(false, it.message ?: "发生错误", {
                    it.dismiss()
                    finishAffinity()
                }).show(supportFragmentManager, "error_alert")
            }
        }
    }
}
