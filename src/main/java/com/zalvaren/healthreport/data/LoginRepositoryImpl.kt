/*
 * Implements the login repository over HTTP with the Net library: getAuthImageCode fetches a
 * captcha, and its code and UUID are then sent with the credentials to login. Each request starts
 * as a deferred task in the injected scope and is awaited, so callers suspend until the response
 * is parsed into the model type.
 */
package com.zalvaren.healthreport.data

import com.drake.net.Get
import com.drake.net.Post
import com.zalvaren.healthreport.core.API_GET_IMAGE_CODE
import com.zalvaren.healthreport.core.API_USER_LOGIN
import com.zalvaren.healthreport.domain.LoginRepository
import com.zalvaren.healthreport.domain.model.ImageCode
import com.zalvaren.healthreport.domain.model.UserData
import kotlinx.coroutines.CoroutineScope

class LoginRepositoryImpl(
    private val coroutineScope: CoroutineScope): LoginRepository {
    override suspend fun login(
        username: String,
        password: String,
        code: String,
        codeUUID: String
    ): UserData {
        return coroutineScope.Post<UserData>(API_USER_LOGIN){
            // The four values go out as a single JSON body under these generic keys.
            json(
                "params1" to username,
                "params2" to password,
                "params3" to code,
                "params4" to codeUUID
            )

        }.await()
    }

    override suspend fun getAuthImageCode(): ImageCode {
        return coroutineScope.Get<ImageCode>(API_GET_IMAGE_CODE).await()
    }
}
