/*
 * Carries a report's address parts and creation time between Android components or through kotlinx
 * serialization, and joins the address into one string.
 */
package com.zalvaren.healthreport.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReportInfo(
    val provinceName : String,
    val cityName : String,
    val districtName : String,
    val street : String,
    val createTime : String
): Parcelable {

    fun getLocationText(): String {
        // Parts are appended without separators, in order from province down to street.
        return buildString {
            append(provinceName)
            append(cityName)
            append(districtName)
            append(street)
        }
    }
}
