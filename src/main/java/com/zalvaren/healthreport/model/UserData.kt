/*
 * Pairs a token with a city and a district, each kept as a code and a name.
 */
package com.zalvaren.healthreport.model

import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val token: String,
    val cityCode: String,
    val cityName: String,
    val districtCode: String,
    val districtName: String,
)
