/*
 * Describes an available app release, mapping the snake_case JSON keys version_name, version_code,
 * update_content and apk_url onto shorter property names.
 */
package com.zalvaren.healthreport.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    @SerialName("version_name")
    val version: String,
    @SerialName("version_code")
    val code: Int,
    @SerialName("update_content")
    val describe: String,
    @SerialName("apk_url")
    val apkUrl: String
)
