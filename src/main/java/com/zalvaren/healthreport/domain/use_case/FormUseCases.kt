/*
 * Bundles the form screen's use cases so that logout, exam give-up and form posting share one form
 * repository, while the unread check uses a notice repository; both are built from the given scope
 * unless supplied.
 */
package com.zalvaren.healthreport.domain.use_case

import com.zalvaren.healthreport.data.FormRepositoryImpl
import com.zalvaren.healthreport.data.NoticeMessageRepositoryImpl
import com.zalvaren.healthreport.domain.FormRepository
import com.zalvaren.healthreport.domain.NoticeMessageRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Default arguments are evaluated in declaration order, so the repositories must stay above the
 * use cases that receive them.
 */
data class FormUseCases(
    private val coroutineScope: CoroutineScope,
    private val repository: FormRepository = FormRepositoryImpl(coroutineScope),
    private val noticeMessageRepository: NoticeMessageRepository = NoticeMessageRepositoryImpl(coroutineScope),
    val logout: Logout = Logout(repository),
    val giveUpExam: GiveUpExam = GiveUpExam(repository),
    val postForm: PostForm = PostForm(repository),
    val hasUnreadNoticeMessage: HasUnreadNoticeMessage = HasUnreadNoticeMessage(noticeMessageRepository)
)
