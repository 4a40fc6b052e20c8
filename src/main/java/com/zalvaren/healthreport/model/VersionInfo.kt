/*
 * Holds a version name, a code, update text and a package link, where SerialName gives each
 * property a different serialized key.
 */
package com.zalvaren.healthreport.model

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
    val apkUrl: String,
)
