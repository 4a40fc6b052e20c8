/*
 * Loads one page of notice messages by forwarding the page number to the notice repository and
 * returning its paging result unchanged.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.domain.NoticeMessageRepository
import com.zalvaren.healthreport.domain.model.NoticeMessage
import com.zalvaren.healthreport.domain.model.PagingData

class GetNoticeMessageList(
    private val repository: NoticeMessageRepository
) {
    suspend operator fun invoke(pageNumber: Int): PagingData<NoticeMessage> {
        return repository.getNoticeMessageList(pageNumber)
    }
}
