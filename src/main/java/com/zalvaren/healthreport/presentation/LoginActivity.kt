/*
 * Runs the login screen. A captcha image is fetched when the screen starts and again whenever the
 * image is tapped, and its uuid is kept. On login, the agreement checkbox, credentials, typed code
 * and that uuid go to LoginUseCases. A successful login stores the user and the report state in
 * LocalProfile, then replaces this screen with either the success screen or the form. Failures are
 * turned into dialogs chosen by exception type and response tag.
 */
package com.zalvaren.healthreport.presentation

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeDialog
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.databinding.ActivityLoginBinding
import com.zalvaren.healthreport.domain.exception.ParamException
import com.zalvaren.healthreport.domain.use_case.LoginUseCases
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog

class LoginActivity : BaseActivity<ActivityLoginBinding>(R.layout.activity_login) {

    private val useCases = LoginUseCases(lifecycleScope)

    /**
     * Stays empty until the first getImageCode finishes, and is overwritten on each refresh, so
     * login always sends the uuid of the image currently shown.
     */
    private var imageCodeUUID = ""

    override fun initView() {
        _viewBinding.tvVersionName.text = "Ver ${AppUtils.getAppVersionName()}"
        //点击刷新验证码
        _viewBinding.codeImage.setOnClickListener {
            getImageCode()
        }

        // A selected switch means the password shows as plain text. The cursor is then put at the
        // end of the text, or at 0 when the text is null.
        _viewBinding.ivShowPasswordSwitch.setOnClickListener { view ->
            view.isSelected = !view.isSelected

            if (view.isSelected) {
                _viewBinding.etvPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                _viewBinding.etvPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }

            _viewBinding.ivShowPasswordSwitch.setImageResource(if (view.isSelected) R.drawable.ic_show_password else R.drawable.ic_hide_password)
            _viewBinding.etvPassword.setSelection(_viewBinding.etvPassword.text?.length ?: 0)
        }

        _viewBinding.login.setOnClickListener {
            scopeDialog {
                // The fields are passed as raw strings. Any exception thrown here skips the rest
                // of the block and goes to the catch below.
                LocalProfile.currentUser = useCases.userLogin(
                    _viewBinding.cbAgreementState.isChecked,
                    _viewBinding.etvUsername.text.toString(),
                    _viewBinding.etvPassword.text.toString(),
                    _viewBinding.etvCode.text.toString(),
                    imageCodeUUID
                )

                // Runs only after userLogin has returned, because the calls in the scope are
                // sequential.
                val reportState = useCases.checkReportState()

                LocalProfile.contentProfiles = reportState
                LocalProfile.POSITIVE_SUBMIT_MESSAGE = reportState.positiveMessage
                LocalProfile.NEGATIVE_SUBMIT_MESSAGE = reportState.negativeMessage

                // Both branches call finish, so pressing back from the next screen does not return
                // here.
                if (reportState.isReported) {
                    startActivity(Intent(this@LoginActivity, ReportSuccessfulActivity::class.java).apply {
                        putExtra("report_info", reportState.reportInfo)
                    })
                    finish()
                }else{
                    startActivity(Intent(this@LoginActivity, FormActivity::class.java))
                    finish()
                }
            }.catch {
                when(it){
                    is ResponseException -> {
                        // The tag is compared as a string, for example "403" and not the number
                        // 403.
                        when(it.tag){
                            "403" -> {
                                // Only shows the message and has no callback, so the user stays on
                                // this screen.
                                AlertMessageDialog(false, it.message ?: "您已放弃考试,无法登录").show(supportFragmentManager,"ban_login_alert")
                            }
                            "407" -> {
                                // The callback calls finishAffinity, which closes this activity
                                // and the ones below it in the task.
                                AlertMessageDialog(false, StringUtils.getString(
                                    R.string.app_version_error_message)) {
                                    finishAffinity()
                                }.show(supportFragmentManager,"version_error")
                            }
                            else -> {
                                AlertMessageDialog(false, it.message ?: "发生错误") { dialog ->
                                    if (it.message=="验证码已失效" || it.message=="验证码错误"){
                                        getImageCode()
                                    }
                                }.show(supportFragmentManager,"error_alert")
                            }
                        }
                    }
                    is ParamException -> {
                        AlertMessageDialog(false, it.message ?: "参数错误").show(supportFragmentManager,"error_alert")
                    }
                    else -> {
                        // Any exception type not handled above ends in finishAffinity.
                        AlertMessageDialog(false, it.message ?: "发生错误") {
                            finishAffinity()
                        }.show(supportFragmentManager,"error_alert")
                    }
                }

                it.printStackTrace()
            }
        }
    }

    override fun initData() {
        getImageCode()
    }

    private fun getImageCode() {
        scopeDialog {
            val imageCode = useCases.getImageCode()
            // The new uuid is stored before the image is decoded or shown.
            imageCodeUUID = imageCode.uuid
            //加载图片
            val bytes = Base64.decode(imageCode.imageBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Clears any code typed for the previous image, so it is not sent with the new uuid.
            _viewBinding.etvCode.setText("")
            _viewBinding.codeImage.load(bitmap)
        }
    }
}
