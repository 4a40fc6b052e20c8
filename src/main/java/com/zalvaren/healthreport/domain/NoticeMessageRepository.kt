/*
 * Declares suspend operations to check for unread notices, page through notice messages and mark
 * one message read by its id.
 */
package com.zalvaren.healthreport.domain

import com.zalvaren.healthreport.domain.model.NoticeMessage
import com.zalvaren.healthreport.domain.model.PagingData

interface NoticeMessageRepository {

    suspend fun hasUnreadMessage(): Boolean

    suspend fun getNoticeMessageList(pageNumber: Int): PagingData<NoticeMessage>

    suspend fun readNoticeMessage(messageId: String)
}
