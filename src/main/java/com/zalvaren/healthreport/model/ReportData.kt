/*
 * Serializable report status, with reportInfo left null unless one is supplied.
 */
package com.zalvaren.healthreport.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportData(
    val reportStatus:Boolean,
    val reportInfo:ReportInfo?=null,
    val remindMsg:String = ""
)
