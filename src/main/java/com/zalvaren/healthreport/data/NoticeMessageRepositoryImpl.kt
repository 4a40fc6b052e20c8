/*
 * Serves notice messages over HTTP. Each method starts a request in the injected scope and
 * suspends on await. A failed request therefore reaches the caller as an exception, and cancelling
 * the scope cancels any request still pending.
 */
package com.zalvaren.healthreport.data

import com.drake.net.Get
import com.drake.net.Post
import com.zalvaren.healthreport.core.API_HAS_UNREAD_NOTICE_MESSAGE
import com.zalvaren.healthreport.core.API_NOTICE_MESSAGE_LIST
import com.zalvaren.healthreport.core.API_READ_NOTICE_MESSAGE
import com.zalvaren.healthreport.domain.NoticeMessageRepository
import com.zalvaren.healthreport.domain.model.NoticeMessage
import com.zalvaren.healthreport.domain.model.PagingData
import kotlinx.coroutines.CoroutineScope

class NoticeMessageRepositoryImpl(private val coroutineScope: CoroutineScope) : NoticeMessageRepository {
    override suspend fun hasUnreadMessage(): Boolean {
        return coroutineScope.Get<Boolean>(API_HAS_UNREAD_NOTICE_MESSAGE).await()
    }

    override suspend fun getNoticeMessageList(pageNumber: Int): PagingData<NoticeMessage> {
        return coroutineScope.Get<PagingData<NoticeMessage>>(API_NOTICE_MESSAGE_LIST) {
            // The page number is sent unchanged as the pageNo parameter, with no range check.
            param("pageNo", pageNumber)
        }.await()
    }

    override suspend fun readNoticeMessage(messageId: String) {
        coroutineScope.Post<String>(API_READ_NOTICE_MESSAGE) {
            // The body is a JSON object with the single field msgId. The returned text is
            // discarded, so awaiting only waits for success or rethrows the failure.
            json("msgId" to messageId)
        }.await()
    }
}
