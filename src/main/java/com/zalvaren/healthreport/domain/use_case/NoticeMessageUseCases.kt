/*
 * Bundles the notice-message use cases so that listing and reading messages share one repository,
 * which by default is built from the given coroutine scope.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.data.NoticeMessageRepositoryImpl
import com.zalvaren.healthreport.domain.NoticeMessageRepository
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class, its equality and copy include the private scope and repository.
 */
data class NoticeMessageUseCases(
    private val coroutineScope: CoroutineScope,
    private val repository: NoticeMessageRepository = NoticeMessageRepositoryImpl(
        coroutineScope,
    ),
    val getNoticeMessage: GetNoticeMessageList = GetNoticeMessageList(
        repository
    ),
    val readNoticeMessage: ReadNoticeMessage = ReadNoticeMessage(repository)
)
