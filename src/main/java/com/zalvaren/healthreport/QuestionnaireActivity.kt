/*
 * Collects a health questionnaire, a phone number, an optional return date and the device's
 * current address, then posts them as one JSON form. Answers live in the `questionnaire` map,
 * which is restored from the serialized `param` cache in initData. The location SDK listener fills
 * the underscore-prefixed address fields, and `_adcode` gates submission. Lifecycle callbacks
 * start and stop location: onStart restarts it, onStop tears it down, and onResume runs the GPS
 * and permission checks. A successful post caches the answers, disables the form and hands off to
 * SuccessActivity; a 401 clears credentials and routes to LoginActivity.
 */
package com.zalvaren.healthreport

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.exception.ResponseException
import com.drake.net.utils.scopeDialog
import com.drake.serialize.serialize.serial
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zalvaren.healthreport.base.BaseBindingActivity
import com.zalvaren.healthreport.config.AppConfig
import com.zalvaren.healthreport.core.profile.USER_AGREEMENT_ADDRESS
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.databinding.ActivityQuestionnaireBinding
import com.zalvaren.healthreport.model.BaseResult
import com.zalvaren.healthreport.model.QuestionAnswer
import com.zalvaren.healthreport.presentation.widget.AlertMessageDialog
import com.zalvaren.healthreport.utils.LocationUtils
import com.zalvaren.healthreport.widget.PermissionExplainDialog
import com.soltevan.permission.LivePermission
import com.soltevan.permission.PermissionResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class QuestionnaireActivity : BaseBindingActivity<ActivityQuestionnaireBinding>(R.layout.activity_questionnaire) {


    /**
     * Created in initView; onResume checks isAdded so it does not re-request permissions or stack
     * a second copy while this dialog is showing.
     */
    private lateinit var permissionExplainDialog: PermissionExplainDialog

    private lateinit var _permission: LivePermission
    /**
     * Stays null until the first startLocation call. onResume uses null to mean location was never
     * started, while onStop stops the client but leaves the reference set.
     */
    private var locationClient: LocationClient? = null
    private lateinit var locationListener: MyLocationListener

    /**
     * Called on every fix, which repeats every 5000 ms because of setScanSpan, so each accepted
     * result overwrites the address fields and the displayed text.
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            LogUtils.i("定位", "结果代码：${location?.locType}")
            LogUtils.json(location)
            // Only the three listed result codes count as a fix. Any other code, or a null
            // location, leaves the previous address fields untouched and just shows a toast.
            if (location == null || (location.locType != 61 && location.locType != 161 && location.locType != 66)) {
                ToastUtils.showShort("获取定位失败,请检查权限及网络")
            } else {
                // `_adcode` is assigned straight from the SDK, while the text parts fall back to
                // "" when null.
                _adcode = location.adCode
                _province = location.province ?: ""
                _city = location.city ?: ""
                _district = location.district ?: ""
                // The street is town + street + the location description. The description is kept
                // only when it starts with "在", minus that first character, so "在AB" contributes
                // "AB" and "AB" contributes nothing.
                _street =
                    (location.town ?: "") +
                            (location.street ?: "") +
                            (location.locationDescribe ?: "").let {
                                if (it.startsWith("在")) {
                                    it.substring(1, it.length)
                                } else {
                                    ""
                                }
                            }
                binding.location.text = "$_province$_city$_district$_street"
            }
        }

        override fun onConnectHotSpotMessage(sid: String?, status: Int) {
            super.onConnectHotSpotMessage(sid, status)
            LogUtils.i(sid, status)
        }

        override fun onLocDiagnosticMessage(
            locType: Int,
            diagnosticType: Int,
            diagnosticMessage: String?
        ) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage)
            LogUtils.i("locType:$locType", "diagnosticType:$diagnosticType", "diagnosticMessage:$diagnosticMessage")
        }
    }


    /**
     * These keys name entries in `questionnaire` and also the JSON fields sent by submitForm.
     * PROVINCE through DISTRICT_CODE are used only as JSON names, because their values come from
     * the underscore fields.
     */
    val Q1 = "Q1"           //今日健康
    val Q2 = "Q2"
    val Q3 = "Q3"
    val Q4= "Q4"           //防疫码
    val PHONE = "phone"     //手机
    val PROVINCE = "province" //省
    val CITY = "city" //市
    val DISTRICT = "district" //区县
    val STREET = "street" //详细地址
    val BACK_DATE = "back_date" //返郑日期
    val DISTRICT_CODE = "districtCode" //区域代码


    /**
     * Requested together in onResume, where the observer receives a single combined
     * PermissionResult.
     */
    private val permission = arrayOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_WIFI_STATE,
        android.Manifest.permission.ACCESS_NETWORK_STATE,
        //改变WIFI连接状态
        android.Manifest.permission.CHANGE_WIFI_STATE,
        //读写外部存储权限
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    //使用mmkv缓存问卷以及地址信息
    private var param: MutableMap<String, String>? by serial()
    //问卷
    var questionnaire: MutableMap<String, String> = mutableMapOf(
        Q1 to "",
        Q2 to "",
        Q3 to "",
        Q4 to "",
        PHONE to "",
        BACK_DATE to ""
    )

    //定位信息
    var _province = ""
    var _city = ""
    var _district = ""
    var _street = ""
    /**
     * Blank until a fix is accepted. submit refuses to continue while it is blank, and its prefix
     * decides whether the out-of-city alert appears.
     */
    var _adcode = ""

    /**
     * Builds the helpers that onResume and startLocation depend on, so it must run before those
     * lifecycle callbacks use them.
     */
    override fun initView() {
        _permission = LivePermission(this)
        permissionExplainDialog = PermissionExplainDialog()
        locationListener = MyLocationListener()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.white, null))
        binding.tvCentreName.text = AppConfig.examCentreName
        binding.submit.setOnClickListener { submit() }
        binding.location.setOnClickListener {
            // A tap restarts location only while the placeholder text is shown. Once an address
            // has been displayed, the view ignores taps.
            if (binding.location.text.toString() == "获取定位") {
                startLocation()
            }
        }
        binding.back.setOnClickListener { onBackPressed() }
        binding.backDateTv.setOnClickListener {
            // UTC midnight of today, shared by the picker's lower bound and the manual check
            // below.
            val today = MaterialDatePicker.todayInUtcMilliseconds()
            val calendarConstraints = CalendarConstraints.Builder().setStart(today).build()
            val picker =
                MaterialDatePicker.Builder.datePicker().setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .setCalendarConstraints(calendarConstraints).setTitleText("选择返郑日期")
                    .setTheme(R.style.ThemeOverlay_App_DatePicker).build()
            picker.addOnPositiveButtonClickListener {
                // Second guard in case a date before today's UTC midnight is confirmed despite the
                // calendar constraint.
                if (it < today) {
                    ToastUtils.showShort("只能选择今天及以后的日期")
                    return@addOnPositiveButtonClickListener
                }
                // The selection is UTC midnight, so formatting in UTC keeps the picked day. A
                // device at UTC-5 formatting locally would show 19:00 of the previous day.
                val text = TimeUtils.millis2String(it, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") })
                questionnaire[BACK_DATE] = text
                binding.backDateTv.text = text
            }
            picker.show(supportFragmentManager, "DatePickerFragment")
        }
        binding.tvUserAgreement.setOnClickListener {
            val intent = Intent(this, WebPageActivity::class.java)
            intent.putExtra("url", USER_AGREEMENT_ADDRESS)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        binding.tvPrivacyAgreement.setOnClickListener {
            val intent = Intent(this, WebPageActivity::class.java)
            intent.putExtra("url", USER_PRIVACY_ADDRESS)
            intent.putExtra("title", "隐私协议")
            startActivity(intent)
        }
    }

    override fun initData() {
        // A cached map from an earlier successful submit replaces the defaults. The return date is
        // cleared, so only answers and the phone number carry over.
        param?.run {
            questionnaire = this
            questionnaire[BACK_DATE] = ""
        }
        // Each option is pre-checked by comparing the stored string with "1", "2", "3" in list
        // order. The value the callback stores must use that same numbering for restoration to
        // match.
        binding.question2.setQuestionAnswer(
            mutableListOf(
                QuestionAnswer(questionnaire[Q1] == "1", "健康"),
                QuestionAnswer(questionnaire[Q1] == "2", "咳嗽或体温高于37.3℃"),
                QuestionAnswer(questionnaire[Q1] == "3", "其他")
            )
        )
        binding.question2.setAnswerCallback {
            questionnaire[Q1] = it.toString()
        }
        binding.question3.setQuestionAnswer(
            mutableListOf(
                QuestionAnswer(questionnaire[Q2] == "1", "否"),
                QuestionAnswer(questionnaire[Q2] == "2", "是")
            )
        )
        binding.question3.setAnswerCallback {
            questionnaire[Q2] = it.toString()
        }
        binding.question4.setQuestionAnswer(
            mutableListOf(
                QuestionAnswer(questionnaire[Q3] == "1", "否"),
                QuestionAnswer(questionnaire[Q3] == "2", "是")
            )
        )
        binding.question4.setAnswerCallback {
            questionnaire[Q3] = it.toString()
        }
        binding.question5.setQuestionAnswer(
            mutableListOf(
                QuestionAnswer(questionnaire[Q4] == "1", "绿码"),
                QuestionAnswer(questionnaire[Q4] == "2", "黄码"),
                QuestionAnswer(questionnaire[Q4] == "3", "红码")
            )
        )
        binding.question5.setAnswerCallback {
            questionnaire[Q4] = it.toString()
        }
        //先注册监听，再回填缓存的手机号
        binding.phoneAnswerEtv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit mirrors the full text into the map, including "" when the field is
            // cleared, so submit always validates the current contents.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    questionnaire[PHONE] = toString()
                }
            }
        })
        // Because the watcher is already attached, this restore also passes through
        // afterTextChanged and writes the same value back.
        binding.phoneAnswerEtv.setText(questionnaire[PHONE])
    }

    /**
     * Checks run in order and stop at the first failure: a location fix, then all four answers,
     * then the phone format, then the city check.
     */
    private fun submit() {
        if (_adcode.isBlank()) {
            ToastUtils.showShort("获取定位失败,请点击获取定位手动获取")
            return
        }
        // A missing key and an empty string both count as unanswered, since the map starts with ""
        // for every question.
        if (questionnaire[Q1].isNullOrBlank() ||
            questionnaire[Q2].isNullOrBlank() ||
            questionnaire[Q3].isNullOrBlank() ||
            questionnaire[Q4].isNullOrBlank()
        ) {
            ToastUtils.showShort("有问题未选择答案,请选择完成后提交")
            return
        }
        if (!RegexUtils.isMobileExact(questionnaire[PHONE])) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        //定位不在体检中心所在城市时弹窗提示
        if (!_adcode.startsWith(AppConfig.examCentreCityCode)) {
            // Shown when the district code does not begin with the configured city code. For
            // example, a code "1234" matches "123456" but not "124356". The dialog's cancel
            // callback proceeds with submitForm.
            AlertMessageDialog(
                message = AppConfig.alertMessageContent,
                cancelFun = { submitForm() }
            ).show(supportFragmentManager, "alert_message")
        } else {
            submitForm()
        }
    }

    /**
     * scopeDialog runs the request in a coroutine scope with a dialog; if the await throws,
     * nothing after it in the block runs and control passes to catch.
     */
    private fun submitForm() {
        scopeDialog() {
            Post<BaseResult>("health/msg") {
                json(
                    Q1 to questionnaire[Q1],
                    Q2 to questionnaire[Q2],
                    Q3 to questionnaire[Q3],
                    Q4 to questionnaire[Q4],
                    PHONE to questionnaire[PHONE],
                    PROVINCE to _province,
                    CITY to _city,
                    DISTRICT to _district,
                    STREET to _street,
                    BACK_DATE to questionnaire[BACK_DATE],
                    DISTRICT_CODE to _adcode
                )
            }.await()
            // The answers are cached only after the server accepts them, and initData reloads them
            // on the next visit.
            param = questionnaire
            // Each question view is disabled and refreshed, and the button is disabled, so the
            // form cannot be resubmitted before finish takes effect.
            binding.apply {
                question2.apply {
                    isEnabled = false
                    notifyData()
                }
                question3.apply {
                    isEnabled = false
                    notifyData()
                }
                question4.apply {
                    isEnabled = false
                    notifyData()
                }
                question5.apply {
                    isEnabled = false
                    notifyData()
                }
                submit.isEnabled = false
            }
            //调到成功页面
            val intent = Intent(this@QuestionnaireActivity, SuccessActivity::class.java)
            // Passes the displayed address text and the submit time, formatted with the China
            // locale, to the success screen.
            intent.putExtra("address", binding.location.text.toString())
            intent.putExtra(
                "time",
                TimeUtils.date2String(Date(), SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA))
            )
            startActivity(intent)
            finish()
        }.catch {
            //跳转到登录界面
            if (it is ResponseException && it.tag == "401") {
                // Clears the token and the cached answers before opening login, so the next visit
                // starts from defaults.
                AppConfig.token = ""
                param = null
                val intent = Intent(this@QuestionnaireActivity, LoginActivity::class.java)
                startActivity(intent)
                ToastUtils.showLong("登录失效,请重新登录")
                finish()
            } else {
                // Every failure other than a 401 response goes to handleError.
                handleError(it)
            }
        }
    }


    /**
     * Runs on every return to the screen, even when onResume will skip its own start because
     * locationClient is already set.
     */
    override fun onStart() {
        super.onStart()
        //再次打开页面时触发定位
        startLocation()
    }


    /**
     * Unregistering and stopping here ends the 5-second updates while the screen is not visible.
     */
    override fun onStop() {
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        super.onStop()
    }

    /**
     * Tears down any previous client first, so only one client and one listener registration are
     * live at a time.
     */
    private fun startLocation() {
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        val option = LocationClientOption()
        option.setIsNeedAddress(true)  //开启逆地理编码
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setLocationNotify(true) //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        //可选，设置是否使用gps，默认false
        option.openGps = true
        option.setIsNeedLocationDescribe(true) //可选，是否需要位置描述信息，默认为不需要，即参数为false
        // Repeats the request every 5000 ms, which keeps refreshing the address until onStop or
        // the next restart.
        option.setScanSpan(5000) //可选，设置发起定位请求的间隔，单位毫秒
        // Built on the application context, and the new client replaces the old reference.
        locationClient = LocationClient(applicationContext, option)
        locationClient?.registerLocationListener(locationListener)
        locationClient?.start()
    }

    /**
     * With GPS off, the only path shown is an alert whose callback calls finishAffinity, closing
     * this task's activities.
     */
    override fun onResume() {
        super.onResume()
        //判断设备GPS是否打开
        if (LocationUtils.isGpsEnabled()) {
            if (!permissionExplainDialog.isAdded) {
                _permission.requestArray(permission).observe(this) {
                    when (it) {
                        PermissionResult.GRANT -> {
                            // A grant starts location only if nothing has started it yet, which
                            // avoids double-starting after onStart.
                            if (locationClient == null) {
                                startLocation()
                            }
                        }
                        PermissionResult.RATIONALE -> {
                            //不做处理
                        }
                        PermissionResult.DENY -> {
                            //权限被拒显示开启权限弹窗
                            if (!permissionExplainDialog.isAdded) {
                                //避免重复弹出
                                permissionExplainDialog.show(supportFragmentManager, "permission")
                            }
                        }
                        else -> {
                            ToastUtils.showShort("未知权限错误")
                        }
                    }
                }
            }
        } else {
            // The callback passed here is the dialog's third argument, and it runs finishAffinity.
            AlertMessageDialog(false, "请打开定位功能后重试", { finishAffinity() }).show(
                supportFragmentManager,
                "gps_alert"
            )
        }
    }
}
