/*
 * Names three kinds of question list; declaration order fixes each constant's ordinal.
 */
package com.zalvaren.healthreport.domain.model

enum class QuestionListType {
    FRESH_CANDIDATES,
    SOCIETY_IN_EXAM_AREA,
    SOCIETY_OUT_EXAM_AREA
}
