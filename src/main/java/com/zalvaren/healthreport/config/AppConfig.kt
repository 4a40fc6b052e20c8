/*
 * Holds app-wide settings. Server and web addresses are fixed from the profile. User state goes
 * through the serial delegate, so every property read or write hits stored values.
 */
package com.zalvaren.healthreport.config

import com.drake.serialize.serialize.serial

object AppConfig {



    /**
     * 服务器请求地址 生产环境
     */
    val SERVICE_API_URL = com.zalvaren.healthreport.core.profile.SERVER_API_ADDRESS

    /**
     *WEB 页面域名 生产环境
     */
    val WEB_PAGE_DOMAIN = com.zalvaren.healthreport.core.profile.WEB_PAGE_DOMAIN
    /**
     * Page URLs are built by plain concatenation, so WEB_PAGE_DOMAIN must end with a slash for
     * these paths to be valid.
     */
    val userAgreementUrl = "${WEB_PAGE_DOMAIN}user_agreement.htm"
    val userPrivacy = "${WEB_PAGE_DOMAIN}user_privacy.htm"


    /**
     * 获取请求服务器的IP地址
     */
    fun getServerUrl() = SERVICE_API_URL


    private var DEBUG_API_URL: String by serial("")
    fun changeDebugUrl(debugUrl: String) {
        DEBUG_API_URL = debugUrl
    }


    /**
     * 接口token
     */
    var token: String by serial("")

    /**
     * 用户隐私协议 和用户协议的状态 false->未同意 true-> 已同意 默认 false
     */
    var agreementState: Boolean by serial(false)

    /**
     * 用户选择的先一次的考试中心的名字
     */
    var examCentreName: String by serial("")

    /**
     * 用户选择的考试中心对应的地区oid
     *
     */
    var examCentreCityCode: String by serial("")

    /**
     * 用户设置之后的预报名失败消息内容
     */
    var alertMessageContent: String by serial("")

}
