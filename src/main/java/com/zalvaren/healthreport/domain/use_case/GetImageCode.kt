/*
 * Fetches the login image code from the login repository as a suspend callable, returning it
 * unchanged.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.LoginRepository
import com.zalvaren.healthreport.domain.model.ImageCode

class GetImageCode(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(): ImageCode {
        return repository.getAuthImageCode()
    }
}
