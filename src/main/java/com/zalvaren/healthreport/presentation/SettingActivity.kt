/*
 * Settings screen whose initView wires four click handlers: back, two links that open
 * WebPageActivity with "url" and "title" extras, and a logout that asks for confirmation first.
 * Confirmed logout runs the use case, then clears the task and opens LoginActivity.
 */
package com.zalvaren.healthreport.presentation

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeDialog
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.core.profile.USER_AGREEMENT_ADDRESS
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.databinding.ActivitySettingBinding
import com.zalvaren.healthreport.domain.use_case.FormUseCases
import com.zalvaren.healthreport.presentation.widget.ConfirmDialog

class SettingActivity : BaseActivity<ActivitySettingBinding>(R.layout.activity_setting) {

    private val useCases = FormUseCases(lifecycleScope)

    override fun initView() {
        //防止状态栏和布局重叠
        BarUtils.addMarginTopEqualStatusBarHeight(_viewBinding.root);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)

        _viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The "url" and "title" keys must match the ones WebPageActivity reads; the title string
        // becomes that screen's header.
        _viewBinding.tvPrivateAgreement.setOnClickListener {
            var intent = Intent(this, WebPageActivity::class.java)
            intent.putExtra("url", USER_PRIVACY_ADDRESS)
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }

        _viewBinding.tvUserAgreement.setOnClickListener {
            var intent = Intent(this, WebPageActivity::class.java)
            intent.putExtra("url", USER_AGREEMENT_ADDRESS)
            intent.putExtra("title", "用户服务协议")
            startActivity(intent)
        }

        _viewBinding.tvLogout.setOnClickListener {
            val confirmDialog = ConfirmDialog(
                message = "确定退出登录吗？",
                positiveFun = { _ ->
                    scopeDialog {
                        // Runs inside scopeDialog's coroutine, so the lines below wait for logout
                        // to return and are skipped if it throws.
                        useCases.logout()
                        val intent = Intent(this@SettingActivity, LoginActivity::class.java)
                        // finishAffinity closes this activity and the ones beneath it in the task,
                        // so pressing back from LoginActivity cannot return to the signed-in
                        // screens.
                        finishAffinity()
                        startActivity(intent)
                    }
                },
            )

            confirmDialog.show(supportFragmentManager, "logout_alert")
        }

    }

    override fun initData() {
    }
}
