/*
 * Holds one notice decoded from JSON, with the server's key names mapped onto shorter properties.
 */
package com.zalvaren.healthreport.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeMessage(
    @SerialName("msgId") val id: String,
    @SerialName("createTime") val time: String,
    @SerialName("msgTitle") val title: String,
    @SerialName("msgContent") val content: String,
    @SerialName("readStatus") var status: String
) {
    /**
     * Recomputed on each access, so reassigning status changes it; any other value counts as
     * unread.
     */
    val isRead: Boolean
        get() = status == "1" //"1"表示已读
}
