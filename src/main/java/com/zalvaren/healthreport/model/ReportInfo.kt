/*
 * Serializable address from province to street plus createTime, all required when decoding.
 */
package com.zalvaren.healthreport.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportInfo(
    val province:String,
    val city:String,
    val district:String,
    val street:String,
    val createTime:String ,
)
