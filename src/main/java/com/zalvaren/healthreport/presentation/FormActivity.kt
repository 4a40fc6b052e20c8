/*
 * Runs the health report form screen: it fills the header from the view model's profile and user,
 * shows a question list with one layout per question type, follows the device location, and checks
 * and posts the answers. Each location fix updates currentLocation and can switch the view model's
 * question list type. The observer in initData then rebuilds the list from
 * viewModel.getQuestionList. initData reads viewModel, which initView assigns, so initView has to
 * run first. Submitting uses two nested dialog scopes: checks and a confirmation dialog come
 * first, then the network post starts from that dialog's callback.
 */
package com.zalvaren.healthreport.presentation

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeDialog
import com.zalvaren.healthreport.R
import com.zalvaren.healthreport.core.base.BaseActivity
import com.zalvaren.healthreport.core.profile.Global
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.core.profile.USER_UNDERTAKING
import com.zalvaren.healthreport.core.util.LocationListeners
import com.zalvaren.healthreport.databinding.ActivityFormBinding
import com.zalvaren.healthreport.domain.exception.ParamException
import com.zalvaren.healthreport.domain.model.Location
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion
import com.zalvaren.healthreport.domain.model.QuestionListType
import com.zalvaren.healthreport.domain.use_case.FormUseCases
import com.zalvaren.healthreport.presentation.viewmodel.FormViewModel
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog

class FormActivity : BaseActivity<ActivityFormBinding>(R.layout.activity_form) {
    /**
     * startLocationListener replaces the listener held here, so only one of its listeners stays
     * attached to the lifecycle at a time.
     */
    private var locationListener: LocationListeners? = null
    /**
     * Built at construction and bound to lifecycleScope; only postForm is used, once the user
     * confirms the submit dialog.
     */
    val useCases = FormUseCases(lifecycleScope)
    lateinit var viewModel: FormViewModel
    /**
     * Null until the first location callback; while it stays null, pressing submit only shows an
     * alert.
     */
    private var currentLocation: Location? = null

    override fun initView() {
        viewModel = ViewModelProvider(this)[FormViewModel::class.java]
        // Adds top margin equal to the status bar height, so with the white, light-mode bar the
        // content starts below the status icons.
        BarUtils.addMarginTopEqualStatusBarHeight(_viewBinding.root)
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        BarUtils.setStatusBarLightMode(this, true)
        _viewBinding.ivSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        viewModel.profiles?.let { profile ->
            _viewBinding.ivBanner.load(profile.bannerImage)
            _viewBinding.ivAttention.load(profile.attentionImage)
            _viewBinding.tvStudentName.text = profile.userName
            _viewBinding.tvReportWarning.text = profile.explainMsg
        }

        // The area label joins the province, city and district names with no separator; cityCode
        // is stored so later location fixes can be prefix-matched against it.
        viewModel.currentUser?.let { user ->
            _viewBinding.tvStudentAreaName.text = user.provName + user.cityName + user.districtName
            viewModel.userCityCode = user.cityCode
        }

        _viewBinding.rvQuestionList.divider {
            setDivider(5, true)
            setStartVisible(true)
            setEndVisible(false)
        }.linear().setup {
            addType<PostgraduateQuestion.ContactInformation>(R.layout.item_question_contact)
            addType<PostgraduateQuestion.HealthState>(R.layout.item_question_self_health_state)
            addType<PostgraduateQuestion.HealthCode>(R.layout.item_question_health_code)
            addType<PostgraduateQuestion.EpidemicState>(R.layout.item_question_epidemic_state)
            addType<PostgraduateQuestion.BackExamAreaDate>(R.layout.item_question_back_city_date)
            addType<PostgraduateQuestion.BackExamAreaTransport>(R.layout.item_question_transport)
            addType<PostgraduateQuestion.ExamGiveUp>(R.layout.item_question_exam_give_up)
            addType<PostgraduateQuestion.BackSchoolDate>(R.layout.item_question_back_school_date)
            addType<PostgraduateQuestion.BackSchoolTransport>(R.layout.item_question_back_school_transport)
            // Each created holder is marked non-recyclable, so its views are not put in the
            // recycled pool for other rows.
            onCreate { holder, _ ->
                holder.setIsRecyclable(false)
            }
        }

        _viewBinding.tvUndertaking.setOnClickListener {
            val intent = Intent(this, WebPageActivity::class.java)
            intent.putExtra("url", USER_UNDERTAKING)
            intent.putExtra("title", "健康承诺书")
            startActivity(intent)
        }

        _viewBinding.btnSubmit.setOnClickListener {
            // The check and the let below read the same field, so either the alert shows or
            // formSubmit runs, never both.
            if (currentLocation == null) {
                AlertMessageDialog(false, "获取位置信息出错，请重试").show(
                    supportFragmentManager,
                    "location_err_alert"
                )
            }
            currentLocation?.let { it1 -> formSubmit(it1) }
        }

        _viewBinding.tvLocationDescription.setOnClickListener {
            // A tap restarts location only while the label still shows its initial prompt text;
            // once a fix has written an address into it, taps do nothing.
            if ((it as TextView).text == "获取位置") {
                startLocationListener()
            }
        }

        _viewBinding.ivNoticeMessage.setOnClickListener {
            startActivity(Intent(this, NoticeMessageActivity::class.java))
        }
    }

    override fun initData() {
        // 以getQuestionList()方法的返回值填充recyclerview
        viewModel.questionListType.distinctUntilChanged().observe(this) {
            if (it != null) {
                // The list is cleared before the new models are assigned, so no rows from the
                // previous type are carried over; distinctUntilChanged skips rebuilds when the
                // type value is unchanged.
                _viewBinding.rvQuestionList.models = null
                _viewBinding.rvQuestionList.models =
                    viewModel.getQuestionList(supportFragmentManager, it)
            }
        }
        // Fresh graduates are switched to FRESH_CANDIDATES once here; the location callback skips
        // them, so later fixes never change their list type.
        viewModel.currentUser?.let { if (it.isFreshGraduate) viewModel.changeQuestionType(QuestionListType.FRESH_CANDIDATES) }
        // Location starts automatically when the data loads; the label tap at 99 is the manual
        // retry.
        startLocationListener()
    }

    private fun startLocationListener() {
        // 移除原来的定位结果监听并销毁
        locationListener?.let {
            // The old listener is stopped and removed as a lifecycle observer before a new one is
            // created, so repeated taps do not stack observers.
            it.stopListener()
            lifecycle.removeObserver(it)
            locationListener = null
        }

        // Town, street and address are joined into the street field, and that joined text is
        // later sent as street. The label skips province when it equals city and district when it
        // equals town. On error the listener stops and the user is asked to retry by hand.
        locationListener = LocationListeners(
            context = this@FormActivity,
            locationNotify = { adCode, _, province, city, district, town, street, address, longitude, latitude ->
                currentLocation = Location(
                    adCode,
                    province,
                    city,
                    district,
                    town + street + address,
                    longitude,
                    latitude
                )
                // ViewModel的questionListType会随着位置信息的获取而动态改变
                _viewBinding.tvLocationDescription.text =
                    StringBuilder().append(if (province != city) province else "").append(city)
                        .append(if (district != town) district else "").append(town)
                        .append(street).append(address).toString()
                // 位于考生所在城市境内（且并非为应届生）则设置为考区内答题模式，否则设置为考区外答题模式
                if (viewModel.currentUser != null && !viewModel.currentUser!!.isFreshGraduate) {
                    // A prefix match on the region code decides the area: with userCityCode 3201,
                    // adCode 320105 picks SOCIETY_IN_EXAM_AREA and 330106 picks
                    // SOCIETY_OUT_EXAM_AREA. A blank userCityCode always leads to the out-of-area
                    // type.
                    if (viewModel.userCityCode.isNotBlank() && adCode.startsWith(viewModel.userCityCode)) {
                        viewModel.changeQuestionType(QuestionListType.SOCIETY_IN_EXAM_AREA)
                    } else viewModel.changeQuestionType(QuestionListType.SOCIETY_OUT_EXAM_AREA)
                }
            },
            onError = {
                locationListener?.stopListener()
                AlertMessageDialog(false, "获取定位信息失败,请检查相关权限后手动尝试获取").show(
                    supportFragmentManager,
                    "location_error_alert"
                )
            })
        // Registering as an observer ties the listener to the Activity lifecycle; the !! cannot
        // fail because the field was assigned just above.
        lifecycle.addObserver(locationListener!!)
    }

    private fun formSubmit(location: Location) {
        // scopeDialog runs this block as a coroutine behind a loading dialog; any ParamException
        // thrown during the checks ends it and goes to the catch at 244.
        scopeDialog {
            //  ## 表单数据校验 ##
            // 1、检查问卷内容是否正确填充
            if (viewModel.currentQuestionList.isEmpty()) throw ParamException("处理问卷信息出错，请稍后重试")
            // 2、检查当前位置信息是否正确获取
            if (location.adCode.isBlank() || location.adCode.length < 6) throw ParamException("位置信息有误,请尝试重新获取位置信息后进行提交")
            // 3、检查每一项问题是否均有选择项答案
            viewModel.currentQuestionList.forEach { question ->
                if (question is PostgraduateQuestion.ContactInformation) {
                    // Contact answers must be non-blank and must also pass
                    // RegexUtils.isMobileExact. Every other question only needs a non-blank
                    // answer. The first question that fails stops the loop, and its message is the
                    // one shown.
                    if (question.answer.isBlank()) throw ParamException("请输入手机号码")
                    if (RegexUtils.isMobileExact(question.answer).not()) throw ParamException("请输入正确的手机号码")
                } else if (question.answer.isBlank()) {
                    throw ParamException("问题项【${question.content}】未选择,请进行选择后重新提交")
                }
            }
            // 4、显示提示信息并提示用户同意"健康承诺书"
            val message = when (viewModel.questionListType.value) {
                // Each list type takes its confirmation text from a different source; a null type
                // gives an empty string, which the blank check below rejects.
                QuestionListType.FRESH_CANDIDATES -> Global.freshCandidatesPostFormMessage
                QuestionListType.SOCIETY_IN_EXAM_AREA -> LocalProfile.contentProfiles?.positiveMessage
                QuestionListType.SOCIETY_OUT_EXAM_AREA -> LocalProfile.contentProfiles?.negativeMessage
                null -> ""
            }
            if (message.isNullOrBlank()) throw ParamException("获取提示内容出错，请重试")
            // If the agreement box is unchecked, only a reminder dialog appears and this scope
            // ends without posting.
            if (_viewBinding.cbAgreeUndertaking.isChecked) {
                // The post starts only from the confirmation dialog's callback, inside a second
                // scopeDialog, so its errors go to the inner catch and not to the outer one.
                AlertMessageDialog(message = message) {
                    scopeDialog {
                        // 5、提交表单到服务器
                        val info = useCases.postForm(
                            adCode = location.adCode,
                            province = location.province,
                            city = location.city,
                            district = location.district,
                            street = location.street,
                            longitude = location.longitude,
                            latitude = location.latitude,
                            questionList = viewModel.currentQuestionList
                        )
                        // The returned info is passed on as the report_info extra; finish removes
                        // the form so that back does not return to it.
                        val intent = Intent(this@FormActivity, ReportSuccessfulActivity::class.java)
                        intent.putExtra("report_info", info)
                        startActivity(intent)
                        finish()
                    }.catch {
                        when (it) {
                            is ResponseException -> {
                                // The tag holds the server status as a string. 403 shows the
                                // server message or a default. 407 shows the version error, and
                                // its dialog action closes every activity in the task through
                                // finishAffinity. Any other tag shows the message or a generic
                                // error.
                                when (it.tag) {
                                    "403" -> {
                                        AlertMessageDialog(
                                            false,
                                            it.message ?: "您已放弃考试,无法提交"
                                        ).show(supportFragmentManager, "ban_login_alert")
                                    }
                                    "407" -> {
                                        AlertMessageDialog(
                                            false,
                                            StringUtils.getString(R.string.app_version_error_message)
                                        ) {
                                            finishAffinity()
                                        }.show(supportFragmentManager, "version_error")
                                    }
                                    else -> {
                                        AlertMessageDialog(
                                            false,
                                            it.message ?: "发生错误"
                                        ).show(supportFragmentManager, "error_alert")
                                    }
                                }
                            }
                            else -> handleError(it)
                        }
                    }
                }.show(supportFragmentManager, "post_form_alert")
            } else AlertMessageDialog(message = "请阅读并勾选《健康承诺书》").show(
                supportFragmentManager,
                "alert_undertaking"
            )
        }.catch {
            // The outer catch only sees failures from the checks and message lookup.
            // ParamException text is shown to the user as is, and other errors go to the base
            // class handleError.
            when (it) {
                is ParamException -> AlertMessageDialog(
                    false,
                    it.message ?: "发生错误"
                ).show(supportFragmentManager, "error_alert")
                else -> handleError(it)
            }
        }
    }
}
