/*
 * Declares suspend operations that query the current report state and the available app version
 * information.
 */
package com.zalvaren.healthreport.domain

import com.zalvaren.healthreport.domain.model.ReportData
import com.zalvaren.healthreport.domain.model.VersionInfo

interface AppCheckRepository {

    suspend fun checkReportState(): ReportData

    suspend fun checkAppUpdate(): VersionInfo

}
