/*
 * Validates login input and calls the repository only when every check passes, returning its
 * UserData.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.LoginRepository
import com.zalvaren.healthreport.domain.exception.ParamException
import com.zalvaren.healthreport.domain.model.UserData

/**
 * 用户登录
 *
 * 依赖:
 *   1. LoginRepository
 *
 */
class UserLogin(
    private val repository: LoginRepository,
) {
    suspend operator fun invoke(
        agreementState: Boolean,
        username: String,
        password: String,
        code: String,
        codeUUID: String
    ): UserData {

            // Checks stop at the first failure, so one ParamException message shows at a time.
            // Blank means empty or only whitespace.
            if (username.isBlank()) throw ParamException("请输入用户名")

            if (password.isBlank()) throw ParamException("请输入登录密码")

            if (code.isBlank()) throw ParamException("请输入验证码")

            if (codeUUID.isBlank()) throw ParamException("验证码出错,请刷新后重试")

            // The agreement is checked last, so missing fields are reported before an unticked
            // agreement.
            if (!agreementState) throw ParamException("请阅读并勾选相关协议")

            return  repository.login(
                username = username,
                password = password,
                code = code,
                codeUUID = codeUUID,
            )

    }


}
