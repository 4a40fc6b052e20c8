/*
 * Marks the notice message with the given id as read by passing it to the repository.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.NoticeMessageRepository

class ReadNoticeMessage(
    private val repository: NoticeMessageRepository
) {

    suspend operator fun invoke(messageId: String) {
        repository.readNoticeMessage(messageId)
    }
}
