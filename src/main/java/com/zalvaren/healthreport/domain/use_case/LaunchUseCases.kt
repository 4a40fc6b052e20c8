/*
 * Groups the launch-time use cases so that version lookup and report-state checking share one
 * app-check repository, which is built from the given scope unless one is passed in.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.data.AppCheckRepositoryImpl
import com.zalvaren.healthreport.domain.AppCheckRepository
import kotlinx.coroutines.CoroutineScope

data class LaunchUseCases(
    val coroutineScope: CoroutineScope,
    val appCheckRepository: AppCheckRepository = AppCheckRepositoryImpl(coroutineScope),
    val getAppNewVersion: GetAppNewVersion = GetAppNewVersion(appCheckRepository),
    val checkReportState: CheckReportState = CheckReportState(appCheckRepository)
)
