/*
 * Serializable image data plus a uuid, where the JSON key img maps to imageBase64.
 */
package com.zalvaren.healthreport.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageCode(
    @SerialName("img")
    val imageBase64: String,
    val uuid: String
)
