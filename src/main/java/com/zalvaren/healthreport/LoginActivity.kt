/*
 * Signs the user in, then opens either the questionnaire or the success screen. On start it
 * registers a gyroscope check, skips straight to the questionnaire when a token is already saved,
 * and otherwise shows a notice and loads a captcha image whose uuid is kept in imageCodeUUID. The
 * login button checks the fields, posts them with that uuid, stores the token and exam-centre data
 * in AppConfig, then asks for the report status to choose the next screen. refreshImageCode must
 * succeed before login can go ahead, and it runs again when the image is tapped or the server says
 * the code has expired.
 */
package com.zalvaren.healthreport

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.zalvaren.healthreport.base.BaseBindingActivity
import com.zalvaren.healthreport.config.AppConfig
import com.zalvaren.healthreport.databinding.ActivityLoginBinding
import com.zalvaren.healthreport.model.ImageCode
import com.zalvaren.healthreport.model.ReportData
import com.zalvaren.healthreport.model.UserData
import com.zalvaren.healthreport.utils.GyroscopeUtils
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog
import com.zalvaren.healthreport.widget.ChangeUrlDialog

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>(R.layout.activity_login) {
    /**
     * Holds the uuid of the captcha image currently shown; it stays blank until the first
     * refreshImageCode call succeeds, and login is refused while it is blank.
     */
    private var imageCodeUUID = ""
    override fun initView() {


        // When this callback fires, it shows an alert whose action closes the whole task with
        // finishAffinity, then unregisters the observer passed in as it, so the alert appears only
        // once.
        val utils = GyroscopeUtils {
            AlertMessageDialog(false, "不支持此设备") {
                finishAffinity()
            }.show(supportFragmentManager, "alert")
            lifecycle.removeObserver(it)
        }

        // The observer is added before the token check, so it is registered even when the activity
        // finishes immediately.
        lifecycle.addObserver(utils)

        //已登录进行下一步
        if (AppConfig.token.isNotBlank()) {
            startActivity(Intent(this, QuestionnaireActivity::class.java))
            finish()
            return
        }
        val notice =  "当前时间段上报考试为【河南省普通高校招生艺术类专业省统考】，其他考试的考生暂停健康上报"
        AlertMessageDialog(message = notice)
            .show(supportFragmentManager, "notice")

        binding.codeImage.setOnClickListener { refreshImageCode() }
        binding.login.setOnClickListener {
            if (binding.etvUsername.text.isBlank()) {
                ToastUtils.showShort("请输入登录账号")
                return@setOnClickListener
            }

            if (binding.etvPassword.text.isBlank()) {
                ToastUtils.showShort("请输入登录密码")
                return@setOnClickListener
            }

            if (binding.etvCode.text.isBlank()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }

            // This blocks a login tapped before the first captcha request has returned.
            if (imageCodeUUID.isBlank()) {
                ToastUtils.showShort("验证码失效,请重新获取")
                return@setOnClickListener
            }
            if (!binding.cbAgreementState.isChecked){
                ToastUtils.showShort("请您勾选同意相关协议")
                return@setOnClickListener
            }

            scopeDialog {
                //获取Token
                val userData = Post<UserData>("androidLogin") {
                    // The four params carry, in order, the username, password, typed captcha and
                    // captcha uuid.
                    json(
                            "params1" to binding.etvUsername.text.toString(),
                            "params2" to binding.etvPassword.text.toString(),
                            "params3" to binding.etvCode.text.toString(),
                            "params4" to imageCodeUUID
                    )

                }.await()
                AppConfig.token = userData.token
                // City and district are joined with no separator; for example, "A" and "B" become
                // "AB".
                AppConfig.examCentreName = userData.cityName + userData.districtName
                AppConfig.examCentreCityCode = userData.cityCode

                ToastUtils.showLong("登录成功")


                //检查填报结果
                val reportState = Get<ReportData>("health/msg/getReportStatus").await()
                AppConfig.alertMessageContent = reportState.remindMsg
                //是否填报
                if (reportState.reportStatus) {
                    startActivity(Intent(this@LoginActivity, SuccessActivity::class.java).apply {

                        // Extras are added only when reportInfo is present; otherwise
                        // SuccessActivity receives no address or time.
                        reportState.reportInfo?.let {
                            val address = StringBuilder(it.province).append(it.city)
                                .append(it.district).append(it.street).toString()
                            putExtra("address", address)
                            putExtra("time", it.createTime)
                        }

                    })
                    finish()
                } else {
                    startActivity(Intent(this@LoginActivity, QuestionnaireActivity::class.java))
                    finish()
                }
                finish()
            }.catch {
                ToastUtils.showShort(it.message)
                // A new captcha is fetched only when the error message matches this exact text;
                // any other failure keeps the current image.
                if (it.message == "验证码已失效") refreshImageCode()
            }
        }

        refreshImageCode()
    }

    /**
     * Returns true so the long click counts as handled.
     */
    private fun onUrlLongClick(view: View): Boolean {
        ChangeUrlDialog(this).show()
        return true
    }

    private fun refreshImageCode() {
        scopeNetLife {
            val imageCodeData = Get<ImageCode>("captchaImage").await()
            imageCodeUUID = imageCodeData.uuid
            // The image arrives as Base64 text and is decoded into raw bytes for BitmapFactory.
            val bytes = Base64.decode(imageCodeData.imageBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Clears any typed code, since it was the answer to the previous image.
            binding.etvCode.setText("")
            binding.codeImage.load(bitmap)
        }
    }

    override fun initData() {

    }
}
