/*
 * Wraps the app-check repository's report-state query as a suspend callable, returning its result
 * unchanged.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.AppCheckRepository
import com.zalvaren.healthreport.domain.model.ReportData

class CheckReportState(
    private val repository: AppCheckRepository
) {
    suspend operator fun invoke(): ReportData {
        return repository.checkReportState()
    }
}
