/*
 * Declares suspend operations to fetch an ImageCode and to log in with credentials, code and
 * codeUUID, yielding UserData.
 */
package com.zalvaren.healthreport.domain

import com.zalvaren.healthreport.domain.model.ImageCode
import com.zalvaren.healthreport.domain.model.UserData

interface LoginRepository {
    suspend fun getAuthImageCode(): ImageCode

    suspend fun login(
        username: String, password: String, code: String, codeUUID: String
    ): UserData

}
