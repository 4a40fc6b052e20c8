/*
 * Holds a result message and a result code, both as plain strings.
 */
package com.zalvaren.healthreport.domain.model

data class ApiResult(
    val msg: String,
    val code: String
)
