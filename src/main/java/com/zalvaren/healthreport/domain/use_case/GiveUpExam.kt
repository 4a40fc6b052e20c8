/*
 * Forwards a give-up-exam request to the form repository and suspends until that call finishes.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.FormRepository

class GiveUpExam(
    private val formRepository: FormRepository
) {
    suspend operator fun invoke() {
        formRepository.giveUpExam()
    }
}
