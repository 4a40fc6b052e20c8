package com.zalvaren.healthreport.core.profile

/**
 * description： Navigation页面跳转传递参数的key
 */
object ParamKey {

    /**
     * WebViewFragment
     * 当前页面Web网络地址
     */
    const val WEB_URL = "url"

    /**
     * WebViewFragment
     * 当前页面标题
     */
    const val TITLE = "title"

}
