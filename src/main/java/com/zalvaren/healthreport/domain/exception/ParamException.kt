/*
 * Exception that carries a message and passes it to Exception as its detail message.
 */
package com.zalvaren.healthreport.domain.exception

data class ParamException(
    val msg: String
) : Exception(msg)
