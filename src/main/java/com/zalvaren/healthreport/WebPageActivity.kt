/*
 * Loads the URL from the "url" extra into a WebView under a title bar filled from the "title"
 * extra, with a white status bar and dark icons.
 */
package com.zalvaren.healthreport

import com.blankj.utilcode.util.BarUtils
import com.drake.serialize.intent.bundle
import com.zalvaren.healthreport.base.BaseBindingActivity
import com.zalvaren.healthreport.databinding.ActivityWebPageBinding

class WebPageActivity : BaseBindingActivity<ActivityWebPageBinding>(R.layout.activity_web_page) {
    /**
     * Absent extras give an empty URL and a fixed default title.
     */
    private val url: String by bundle("url", "")
    private val title: String by bundle("title", "页面")
    override fun initView() {
        // Keeps the title bar from sitting under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            setSupportZoom(true)
            databaseEnabled = true
            domStorageEnabled = true
        }
        binding.webView.loadUrl(url)
        binding.tvTitle.text = title
    }

    override fun initData() {
    }

}
