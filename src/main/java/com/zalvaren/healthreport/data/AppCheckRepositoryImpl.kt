/*
 * Fetches the app's update info and report state by issuing GET requests on the injected scope and
 * awaiting each response as the requested model type.
 */
package com.zalvaren.healthreport.data

import com.drake.net.Get
import com.zalvaren.healthreport.core.API_APP_CHECK_UPDATE
import com.zalvaren.healthreport.core.API_CHECK_REPORT_STATE
import com.zalvaren.healthreport.core.profile.UPDATE_SERVER_ADDRESS
import com.zalvaren.healthreport.domain.AppCheckRepository
import com.zalvaren.healthreport.domain.model.ReportData
import com.zalvaren.healthreport.domain.model.VersionInfo
import kotlinx.coroutines.CoroutineScope

class AppCheckRepositoryImpl(private val coroutineScope: CoroutineScope):AppCheckRepository{
    override suspend fun checkAppUpdate(): VersionInfo {

        // The update URL is the update server address with the check-update path appended.
        return coroutineScope.Get<VersionInfo>(UPDATE_SERVER_ADDRESS + API_APP_CHECK_UPDATE).await()
    }

    override suspend fun checkReportState(): ReportData {
        // The report-state constant is passed as is, without the update-server prefix.
        return coroutineScope.Get<ReportData>(API_CHECK_REPORT_STATE).await()
    }
}
