/*
 * Logs the user out by clearing locally stored user data through App, then calling the
 * repository's logout.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.App
import com.zalvaren.healthreport.domain.FormRepository

/**
 * 注销操作
 *
 * 依赖:
 *   1. FormRepository
 *
 */
class Logout(
    private val formRepository: FormRepository
) {
    suspend operator fun invoke() {
        App.clearLocalUserData()
        formRepository.logout()
    }
}
