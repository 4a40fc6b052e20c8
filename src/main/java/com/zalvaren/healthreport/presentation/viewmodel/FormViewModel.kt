/*
 * Keeps the state of a question form screen: an observable question list type, changed through
 * changeQuestionType and watched through questionListType, and the question list that
 * getQuestionList builds for a type and also stores in currentQuestionList. The user and profile
 * data are read from LocalProfile once, when the view model is constructed, and the city code is a
 * plain field.
 */
package com.zalvaren.healthreport.presentation.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion
import com.zalvaren.healthreport.domain.model.QuestionListType
import com.zalvaren.healthreport.domain.model.ReportData
import com.zalvaren.healthreport.domain.model.UserData

class FormViewModel : ViewModel() {
    //需要显示的问题列表类型
    private val _questionListType: MutableLiveData<QuestionListType> = MutableLiveData()
    /**
     * Read-only view of the type; the only writer in this class is changeQuestionType.
     */
    val questionListType: LiveData<QuestionListType> = _questionListType

    //当前问题列表
    var currentQuestionList: List<PostgraduateQuestion> = emptyList()

    //user data
    val currentUser: UserData? = LocalProfile.currentUser

    //多套备案数据
    val profiles: ReportData? = LocalProfile.contentProfiles

    //用户城市
    var userCityCode: String = ""

    /**
     * 切换问题列表类型
     */
    fun changeQuestionType(newType: QuestionListType) {
        // Setting value notifies active observers at once and must happen on the main thread.
        _questionListType.value = newType
    }

    /**
     * 获取问题列表
     */
    fun getQuestionList(
        fm: FragmentManager,
        type: QuestionListType
    ): List<PostgraduateQuestion> {
        // The when is an expression over the enum, so a new QuestionListType fails to compile
        // until it gets a branch here. Every call builds new question objects and replaces
        // currentQuestionList.
        return when (type) {
            // Out of the exam area: the five shared entries built with 2 to 6, plus the exam-area
            // date and transport entries built with 7 and 8.
            QuestionListType.SOCIETY_OUT_EXAM_AREA -> {
                currentQuestionList = listOf(
                    PostgraduateQuestion.ContactInformation(2),
                    PostgraduateQuestion.HealthState(3),
                    PostgraduateQuestion.HealthCode(4),
                    PostgraduateQuestion.EpidemicState(5, fm),
                    PostgraduateQuestion.ExamGiveUp(6),
                    PostgraduateQuestion.BackExamAreaDate(7, fm),
                    PostgraduateQuestion.BackExamAreaTransport(8)
                )
                currentQuestionList
            }

            // In the exam area: only the five shared entries.
            QuestionListType.SOCIETY_IN_EXAM_AREA -> {
                currentQuestionList = listOf(
                    PostgraduateQuestion.ContactInformation(2),
                    PostgraduateQuestion.HealthState(3),
                    PostgraduateQuestion.HealthCode(4),
                    PostgraduateQuestion.EpidemicState(5, fm),
                    PostgraduateQuestion.ExamGiveUp(6)
                )
                currentQuestionList
            }

            // Fresh candidates: the shared entries plus the school date and transport entries.
            QuestionListType.FRESH_CANDIDATES -> {
                currentQuestionList = listOf(
                    PostgraduateQuestion.ContactInformation(2),
                    PostgraduateQuestion.HealthState(3),
                    PostgraduateQuestion.HealthCode(4),
                    PostgraduateQuestion.EpidemicState(5, fm),
                    PostgraduateQuestion.ExamGiveUp(6),
                    PostgraduateQuestion.BackSchoolDate(7, fm),
                    PostgraduateQuestion.BackSchoolTransport(8)
                )
                currentQuestionList
            }
        }
    }
}
