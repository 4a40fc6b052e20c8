/*
 * Pairs an answer string with a check flag that starts false.
 */
package com.zalvaren.healthreport.model

data class QuestionAnswer (
    var check:Boolean = false,
    val answer:String
)
