/*
 * Drives the health-report form end to end under Robolectric against AppTest's HealthServer. Each
 * test seeds a stored user, grants the permissions, sets the device's location and geocoded
 * address, and launches. Helpers answer items by adapter position, tap submit, and read the
 * message of the alert shown under a known tag. The tests cover a full report, the question set
 * per user and place, the order of submit checks, dialogs and date pickers, permission and
 * location failures, and server refusals.
 */
package com.zalvaren.healthreport

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.google.android.material.datepicker.MaterialDatePicker
import com.zalvaren.healthreport.core.profile.Global
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.core.profile.USER_UNDERTAKING
import com.zalvaren.healthreport.domain.model.PostgraduateQuestion
import com.zalvaren.healthreport.presentation.FormActivity
import com.zalvaren.healthreport.presentation.ReportSuccessfulActivity
import com.zalvaren.healthreport.presentation.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FormTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are granted, and given a rationale setting, all together; no test treats them one by
     * one.
     */
    private val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** The device's last known location and its address, as the location stand-in reads them. */
    private fun placeDevice(adCode: String, city: String = "洛阳市", district: String = "西工区") {
        // Every call sets the same last known GPS location; only the geocoded address changes with
        // the arguments.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 34.66; longitude = 112.43 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // postalCode carries the adCode, which decides the question set and whether the location
        // check passes.
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            adminArea = "河南省"; locality = city; subLocality = district; thoroughfare = "中州中路"; featureName = "在王城公园附近"; postalCode = adCode
        }))
    }

    /** A stored user opens the app with location granted; the form once it has its location and questions. */
    private fun openForm(username: String = "lihua", password: String = "Lh123456", adCode: String = "410303"): FormActivity {
        // The user, the permissions and the device place all exist before launch, so the first
        // location attempt can succeed.
        storeUser(username, password)
        shadowOf(app).grantPermissions(*permissions)
        placeDevice(adCode)
        LocalProfile.agreementState = true
        val form = next<FormActivity>(launch())
        // The label keeps its initial text until a location has been read, and the list has no
        // children until the questions arrive.
        pumpUntil { form.text(R.id.tvLocationDescription) != "获取位置" && questions(form).childCount > 0 }
        return form
    }

    private fun questions(form: FormActivity) = form.findViewById<RecyclerView>(R.id.rvQuestionList)

    /**
     * A position that is not laid out has no view holder, and the !! throws.
     */
    private fun FormActivity.item(index: Int) = questions(this).findViewHolderForAdapterPosition(index)!!.itemView

    private fun FormActivity.answer(index: Int, radio: Int) {
        item(index).findViewById<RadioButton>(radio).performClick()
        // One 50 ms looper round lets the click's effects settle.
        pumpUntil { true }
    }

    /**
     * Adapter position 0 holds the phone field and positions 1 to 4 the radio questions. Each
     * radio gets an answer that lets the full report go through.
     */
    private fun FormActivity.answerAll(phone: String = "13800138000") {
        item(0).findViewById<EditText>(R.id.etvContact).setText(phone)
        answer(1, R.id.rbNormal)
        answer(2, R.id.rbCodeGreen)
        answer(3, R.id.rbNormal)
        answer(4, R.id.rbTakeExam)
    }

    /** Taps submit and returns the message of the alert tagged [tag]. */
    private fun FormActivity.submitAlert(tag: String = "error_alert"): String {
        click(R.id.btnSubmit)
        pumpUntil { dialog(this, tag)?.isAdded == true }
        return dialog(this, tag)!!.requireView().findViewById<TextView>(R.id.content).text.toString().also {
            // The alert is dismissed after reading, because one still added under the same tag
            // would satisfy the next wait at once and give a stale message.
            dialog(this, tag)!!.dismiss()
        }
    }

    @Test
    fun reportFromLoginToTheSuccessScreen() {
        val form = openForm()
        assertEquals("李华", form.text(R.id.tvStudentName))
        assertEquals("河南省洛阳市西工区", form.text(R.id.tvStudentAreaName))
        // The expected text joins province, city, district, street and feature name, with the
        // feature name's leading 在 dropped.
        assertEquals("河南省洛阳市西工区中州中路王城公园附近", form.text(R.id.tvLocationDescription))
        assertEquals(LocalProfile.contentProfiles!!.explainMsg, form.text(R.id.tvReportWarning))
        // The banner and attention images load later, so they get their own wait.
        pumpUntil { listOf(R.id.ivBanner, R.id.ivAttention).all { form.findViewById<ImageView>(it).drawable != null } }
        form.answerAll()
        form.findViewById<CheckBox>(R.id.cbAgreeUndertaking).isChecked = true
        assertEquals(LocalProfile.contentProfiles!!.positiveMessage, form.submitConfirm())
        // Confirming sends the report; the success screen must then show the same location text.
        dialog(form, "post_form_alert")!!.click(R.id.confirm)
        val success = next<ReportSuccessfulActivity>(form)
        pumpUntil { texts(success.window.decorView).contains("河南省洛阳市西工区中州中路王城公园附近") }
    }

    /** Taps submit and returns the message of the confirm dialog, left open. */
    private fun FormActivity.submitConfirm(): String {
        click(R.id.btnSubmit)
        pumpUntil { dialog(this, "post_form_alert")?.isAdded == true }
        return dialog(this, "post_form_alert")!!.requireView().findViewById<TextView>(R.id.content).text.toString()
    }

    @Test
    fun questionSetFollowsUserTypeAndLocation() {
        val inArea = openForm(adCode = "410303")
        // Traced by the two launches: adCode 410303 gives 5 items, and 410105 gives 7 with a
        // BackExamAreaDate at position 5.
        assertEquals(5, questions(inArea).adapter!!.itemCount)
        val outside = openForm(adCode = "410105")
        assertEquals(7, questions(outside).adapter!!.itemCount)
        assertTrue(outside.viewModel.currentQuestionList[5] is PostgraduateQuestion.BackExamAreaDate)
        // Clears the stored user so zhangming's login starts from nothing. At 410303 this user
        // still gets 7 items, with a BackSchoolDate at position 5.
        App.clearLocalUserData()
        val graduate = openForm("zhangming", "Zm123456", adCode = "410303")
        assertTrue(graduate.viewModel.currentQuestionList[5] is PostgraduateQuestion.BackSchoolDate)
        assertEquals(7, questions(graduate).adapter!!.itemCount)
    }

    @Test
    fun submitChecksInOrder() {
        // no stored user: no question set, so the list check fails first
        shadowOf(app).grantPermissions(*permissions)
        placeDevice("410303")
        val bare = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        // Only the location is awaited, because the list check is expected to fail.
        pumpUntil { bare.text(R.id.tvLocationDescription) != "获取位置" }
        assertEquals("处理问卷信息出错，请稍后重试", bare.submitAlert())

        // adCode 4103 gets past the question check and stops at the location check.
        val form = openForm(adCode = "4103")
        assertEquals("位置信息有误,请尝试重新获取位置信息后进行提交", form.submitAlert())
        // This sets a new place with adCode 410303. Waiting for the district in the label shows
        // the new location was read before the next submit.
        placeDevice("410303", district = "老城区")
        pumpUntil { "老城区" in form.text(R.id.tvLocationDescription) }
        assertEquals("请输入手机号码", form.submitAlert())
        // Fills every radio but gives a three-digit phone, so the format check comes next.
        form.answerAll(phone = "123")
        assertEquals("请输入正确的手机号码", form.submitAlert())
        form.item(0).findViewById<EditText>(R.id.etvContact).setText("13800138000")
        // Clearing adapter position 1 leaves one question unanswered, and the alert names it by
        // its label number, 3.
        form.item(1).findViewById<RadioGroup>(R.id.rgAnswer).clearCheck()
        assertEquals("问题项【3.目前健康状况】未选择,请进行选择后重新提交", form.submitAlert())
        form.answer(1, R.id.rbNormal)
        val profiles = LocalProfile.contentProfiles
        // Without the prompt content the next check fails; the content is put back so the
        // undertaking check can be reached.
        LocalProfile.contentProfiles = null
        assertEquals("获取提示内容出错，请重试", form.submitAlert())
        LocalProfile.contentProfiles = profiles
        // The undertaking check uses its own alert tag.
        assertEquals("请阅读并勾选《健康承诺书》", form.submitAlert("alert_undertaking"))
    }

    @Test
    fun answersThroughDialogsAndDatePickers() {
        // an epidemic state other than normal asks to confirm; cancelling clears the choice
        val form = openForm(adCode = "410105")
        form.answer(3, R.id.rbConfirmed)
        dialog(form, "state_alert")!!.click(R.id.cancel)
        // -1 is RadioGroup's value when no button is checked.
        assertEquals(-1, form.item(3).findViewById<RadioGroup>(R.id.rgAnswer).checkedRadioButtonId)
        assertEquals("", form.viewModel.currentQuestionList[3].answer)
        form.answer(3, R.id.rbCloseContacts)
        dialog(form, "state_alert")!!.click(R.id.confirm)
        assertEquals("4", form.viewModel.currentQuestionList[3].answer)

        // the back-to-exam-area date: the picker's date becomes the answer
        form.answer(5, R.id.rbBackCityDate)
        // Confirming the picker sets the item's date label, and the answer is that label behind a
        // fixed prefix.
        pickToday(form)
        val date = form.item(5).findViewById<TextView>(R.id.tvBackCityDate).text
        assertEquals("其他日期:$date", form.viewModel.currentQuestionList[5].answer)
        form.answer(5, R.id.rbBeforeExam7Day)
        // Switching to a fixed choice replaces the date answer.
        assertEquals("考前7天", form.viewModel.currentQuestionList[5].answer)

        // back to school: the fresh graduate's answer picks the confirm message
        App.clearLocalUserData()
        val graduate = openForm("zhangming", "Zm123456")
        graduate.answer(5, R.id.rbInSchool)
        // Each back-to-school choice swaps the message kept in Global between the two
        // fresh-graduate texts.
        assertEquals(LocalProfile.contentProfiles!!.freshGraduateInSchoolMessage, Global.freshCandidatesPostFormMessage)
        graduate.answer(5, R.id.rbBackDate)
        pickToday(graduate)
        assertEquals(LocalProfile.contentProfiles!!.freshGraduateNotInSchoolMessage, Global.freshCandidatesPostFormMessage)
        assertTrue(graduate.viewModel.currentQuestionList[5].answer.startsWith("其他日期返校:"))
    }

    private fun pickToday(form: FormActivity) {
        // The picker is a fragment added under the tag DatePickerFragment; its confirm button
        // accepts the date it opened on.
        pumpUntil { form.supportFragmentManager.findFragmentByTag("DatePickerFragment")?.isAdded == true }
        val picker = form.supportFragmentManager.findFragmentByTag("DatePickerFragment") as MaterialDatePicker<*>
        picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button).performClick()
        pumpUntil { true }
    }

    @Test
    fun locationPermissionAndFixFailures() {
        storeUser("lihua", "Lh123456")
        LocalProfile.agreementState = true
        // denied: asked again; denied for good: the alert opens the app's permission settings
        val denied = next<FormActivity>(launch())
        // With a rationale to show, a denial must lead to a second request rather than the alert.
        permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        deny(denied)
        // With the rationale turned off, the second denial counts as permanent and brings up
        // permission_error_alert.
        permissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, false) }
        deny(denied)
        pumpUntil { dialog(denied, "permission_error_alert") != null }
        dialog(denied, "permission_error_alert")!!.click(R.id.confirm)
        // The alert's confirm must start the application details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(denied).nextStartedActivity.action)

        // granted but no fix: the error alert; a tap on the label tries again
        shadowOf(app).grantPermissions(*permissions)
        // Permissions are granted but no device place is set, so no location arrives and the label
        // keeps its initial text.
        val form = next<FormActivity>(launch())
        pumpUntil { dialog(form, "location_error_alert") != null }
        assertEquals("获取位置", form.text(R.id.tvLocationDescription))
        placeDevice("410303")
        // Tapping the label after a place is set must start a new attempt that fills the label.
        form.click(R.id.tvLocationDescription)
        pumpUntil { form.text(R.id.tvLocationDescription) != "获取位置" }
    }

    /**
     * Holds the request last answered. It is compared by reference, so a fresh request for the
     * same permissions still counts as new.
     */
    private var answered: Any? = null

    /** Waits for a new permission request of the form and answers it with a denial. */
    private fun deny(form: FormActivity) {
        pumpUntil { shadowOf(form).lastRequestedPermission.let { it != null && it !== answered } }
        val request = shadowOf(form).lastRequestedPermission
        answered = request
        // as the system's answer does, before the activity passes it on
        ReflectionHelpers.setField(form, "mHasCurrentPermissionsRequest", false)
        // Every requested permission comes back denied, one result per permission.
        form.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        pumpUntil { true }
    }

    @Test
    fun serverErrorsOnSubmitAndTheUndertakingPage() {
        val form = openForm()
        form.click(R.id.tvUndertaking)
        val page = next<WebPageActivity>(form)
        assertEquals("健康承诺书", page.text(R.id.tvTitle))
        assertEquals(USER_UNDERTAKING, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        form.answerAll()
        form.findViewById<CheckBox>(R.id.cbAgreeUndertaking).isChecked = true
        // The exam is given up at the server only after the form is filled, so the submit reply is
        // what refuses it.
        giveUpExam(LocalProfile.currentUser!!)
        assertEquals("您已放弃考试，无法提交", form.confirmedAlert("ban_login_alert"))
        // After the server's minimum version code is set, the reply must lead to the version
        // alert, and its confirm must finish the form.
        server.setMinVersionCode(153)
        assertEquals(form.getString(R.string.app_version_error_message), form.confirmedAlert("version_error"))
        dialog(form, "version_error")!!.click(R.id.confirm)
        assertTrue(form.isFinishing)
    }

    /** Submits, confirms, and returns the message of the alert the server's reply leads to. */
    private fun FormActivity.confirmedAlert(tag: String): String {
        submitConfirm()
        dialog(this, "post_form_alert")!!.click(R.id.confirm)
        // This alert comes from the server's reply, so it needs a wait that spans network threads.
        pumpUntil { dialog(this, tag)?.isAdded == true }
        return dialog(this, tag)!!.requireView().findViewById<TextView>(R.id.content).text.toString()
    }
}
