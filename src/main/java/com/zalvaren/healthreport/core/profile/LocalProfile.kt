/*
 * Process-wide user state: agreement, user and questions persist through serial, while examName is
 * fixed and the two submit messages live only in memory.
 */
package com.zalvaren.healthreport.core.profile

import com.drake.serialize.serialize.serial
import com.zalvaren.healthreport.domain.model.ReportData
import com.zalvaren.healthreport.domain.model.UserData

/**
 * description： 本地用户数据
 */
object LocalProfile {

    //协议同意状态
    var agreementState: Boolean by serial(false)

    //当前登录用户对象
    var currentUser: UserData? by serial()

    //保存了从后台拿到的题目
    var contentProfiles: ReportData? by serial()

    const val examName = "YK"

    var NEGATIVE_SUBMIT_MESSAGE = ""

    var POSITIVE_SUBMIT_MESSAGE = ""
}
