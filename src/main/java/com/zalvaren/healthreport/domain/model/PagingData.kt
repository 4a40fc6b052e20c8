/*
 * Carries one decoded page of records plus its page number and total page count.
 */
package com.zalvaren.healthreport.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PagingData<T>(
    val totalPages: Int,
    val pageNo: Int,
    @SerialName("records") val data: List<T>
)
