/*
 * Groups the login screen's use cases: login and image-code fetching share one login repository,
 * while report-state checking uses an app-check repository; each repository defaults to an
 * implementation built from the given scope.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.data.AppCheckRepositoryImpl
import com.zalvaren.healthreport.data.LoginRepositoryImpl
import com.zalvaren.healthreport.domain.AppCheckRepository
import com.zalvaren.healthreport.domain.LoginRepository
import kotlinx.coroutines.CoroutineScope

data class LoginUseCases(
    val coroutineScope: CoroutineScope,
    val repository: LoginRepository = LoginRepositoryImpl(coroutineScope),
    val appCheckRepository: AppCheckRepository = AppCheckRepositoryImpl(coroutineScope),
    val userLogin: UserLogin = UserLogin(repository),
    val getImageCode: GetImageCode = GetImageCode(repository),
    val checkReportState: CheckReportState = CheckReportState(appCheckRepository)
)
