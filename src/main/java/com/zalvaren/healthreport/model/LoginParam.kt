/*
 * Plain holder for login values; without @Serializable, kotlinx.serialization cannot encode it.
 */
package com.zalvaren.healthreport.model

data class LoginParam(
    val code: String,
    val password: String,
    val username: String,
    val uuid: String
)
