/*
 * Adds device model, device type, app version code and exam headers to every outgoing request,
 * plus the user's token when one is stored.
 */
package com.zalvaren.healthreport.core.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.zalvaren.healthreport.core.profile.LocalProfile

/**
 * 请求拦截器
 */
class AuthRequestInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {

        val deviceTypeModel = DeviceUtils.getModel()
        request.addHeader("DeviceModel", deviceTypeModel)
        request.addHeader("DeviceType", "Android")
        request.addHeader("Version", AppUtils.getAppVersionCode().toString())
        request.addHeader("Exam", LocalProfile.examName)
        // With no stored user no Authorization header is sent, which is the state
        // clearLocalUserData leaves.
        LocalProfile.currentUser?.let {
            request.addHeader("Authorization", it.token)
        }
    }
}
