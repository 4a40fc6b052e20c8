package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.data.NoticeMessageRepositoryImpl
import com.zalvaren.healthreport.domain.NoticeMessageRepository
import kotlinx.coroutines.CoroutineScope

/**
 * 成功页面
 */
data class SuccessfulUseCases(
    private val coroutineScope: CoroutineScope,
    private val noticeMessageRepository: NoticeMessageRepository = NoticeMessageRepositoryImpl(
        coroutineScope
    ),
    val hasUnreadNoticeMessage: HasUnreadNoticeMessage = HasUnreadNoticeMessage(
        noticeMessageRepository
    )
)
