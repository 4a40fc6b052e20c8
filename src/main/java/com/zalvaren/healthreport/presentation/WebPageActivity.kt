/*
 * Shows a web page in a WebView, taking its URL and header text from the launching intent's
 * extras. initView sets the status bar, configures the WebView, then loads the URL.
 */
package com.zalvaren.healthreport.presentation

import android.webkit.WebSettings
import com.blankj.utilcode.util.BarUtils
import com.drake.serialize.intent.bundle
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.databinding.ActivityWebPageBinding

class WebPageActivity : BaseActivity<ActivityWebPageBinding>(R.layout.activity_web_page) {

    /**
     * Falls back to an empty string when the "url" extra is absent, as "title" falls back to its
     * default.
     */
    private val url: String by bundle("url", "")

    private val pageTitle: String by bundle("title", "页面")

    override fun initView() {
        //防止状态栏和布局重叠
        BarUtils.addMarginTopEqualStatusBarHeight(_viewBinding.root);
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
        _viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // JavaScript, DOM storage and database storage are on for the page, while file and content
        // URI access are off.
        val webSetting: WebSettings = _viewBinding.webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.allowFileAccess = false
        webSetting.setSupportZoom(true)
        webSetting.databaseEnabled = true
        webSetting.allowContentAccess = false
        webSetting.domStorageEnabled = true

        _viewBinding.webView.loadUrl(url)

        _viewBinding.tvTitle.text = pageTitle
    }

    override fun initData() {

    }
}
