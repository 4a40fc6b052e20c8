/*
 * Sends logout, give-up and form requests, each started in the injected coroutine scope and
 * awaited so callers suspend until the reply arrives. The form call merges question answers with
 * location fields into one JSON body and parses the reply as ReportInfo.
 */
package com.zalvaren.healthreport.data

import com.drake.net.Get
import com.drake.net.Post
import com.zalvaren.healthreport.core.API_GIVE_UP_EXAM
import com.zalvaren.healthreport.core.API_LOGOUT
import com.zalvaren.healthreport.core.API_POST_FORM
import com.zalvaren.healthreport.domain.FormRepository
import com.zalvaren.healthreport.domain.model.ReportInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Cancelling this scope also cancels any request still pending in it.
 */
class FormRepositoryImpl(
    private val coroutineScope: CoroutineScope,
) : FormRepository {
    override suspend fun logout() {
        // The reply is read as a String and discarded; a failed request surfaces as an exception
        // from await.
        coroutineScope.Get<String>(API_LOGOUT).await()
    }

    override suspend fun giveUpExam() {
        coroutineScope.Get<String>(API_GIVE_UP_EXAM).await()
    }

    override suspend fun postForm(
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
    ): ReportInfo {
        return coroutineScope.Post<ReportInfo>(API_POST_FORM) {
            val json = JSONObject()
            questionMap.forEach { (key, value) ->
                json.put(key, value)
            }
            // Location keys are written after the answers, and JSONObject.put replaces an existing
            // key, so a question keyed "street" ends up holding the street value.
            json.put("provinceCode", provinceCode)
            json.put("provinceName", provinceName)
            json.put("cityCode", cityCode)
            json.put("cityName", cityName)
            json.put("districtCode", districtCode)
            json.put("districtName", districtName)
            json.put("street", street)
            json.put("longitude", longitude)
            json.put("latitude", latitude)
            this.json(json)
        }.await()
    }


}
