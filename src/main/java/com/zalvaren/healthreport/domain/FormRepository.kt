/*
 * Declares suspend operations to submit a report form, log out and give up an exam.
 */
package com.zalvaren.healthreport.domain

import com.zalvaren.healthreport.domain.model.ReportInfo

interface FormRepository {
    /**
     * Coordinates are passed as strings, and answers arrive keyed in questionMap.
     */
    suspend fun postForm(
        provinceCode: String,
        provinceName: String,
        cityCode: String,
        cityName: String,
        districtCode: String,
        districtName: String,
        street: String,
        longitude: String,
        latitude: String,
        questionMap: Map<String, String>
    ): ReportInfo

    suspend fun logout()

    suspend fun giveUpExam()
}
