/*
 * Asks the notice repository whether an unread message exists, returning its boolean answer
 * unchanged.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.NoticeMessageRepository

class HasUnreadNoticeMessage(
    private val repository: NoticeMessageRepository
) {
    suspend operator fun invoke(): Boolean {
        return repository.hasUnreadMessage()
    }
}
