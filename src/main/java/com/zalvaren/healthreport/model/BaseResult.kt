/*
 * Minimal server response carrying a result code and message, decodable by kotlinx.serialization.
 */
package com.zalvaren.healthreport.model

import kotlinx.serialization.Serializable

@Serializable
data class BaseResult(val code: String, val msg: String)
