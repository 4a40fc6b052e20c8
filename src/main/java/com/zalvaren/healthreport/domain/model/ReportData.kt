/*
 * Models a health-report response that kotlinx.serialization decodes from JSON and Android can
 * pass around as a Parcelable; the message fields read JSON keys named by SerialName and become
 * empty strings when absent.
 */
package com.zalvaren.healthreport.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * bannerImage, attentionImage, userName and reportStatus have no defaults, so decoding fails
 * without them.
 */
@Parcelize
@Serializable
data class ReportData(
    val reportStatus: Int,
    val reportInfo: ReportInfo? = null,
    @SerialName("remindMsg_In")
    val positiveMessage: String = "",
    @SerialName("remindMsg_NotIn")
    val negativeMessage: String = "",
    @SerialName("currentTerm_remindMsg_In")
    val freshGraduateInSchoolMessage: String = "",
    @SerialName("currentTerm_remindMsg_NotIn")
    val freshGraduateNotInSchoolMessage: String = "",
    val bannerImage: String,
    val attentionImage: String,
    val explainMsg: String = "",
    val userName: String
) : Parcelable {
    /**
     * Only status 1 counts as reported; 0, 2 or any other value gives false.
     */
    val isReported: Boolean
        get() = reportStatus == 1
}
