/*
 * Defines two constants that mark a student as inside or outside the exam area.
 */
package com.zalvaren.healthreport.domain.model

enum class StudentLocationType {
    IN_EXAM_AREA,
    OUT_EXAM_AREA,
}
