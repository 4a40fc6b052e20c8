/*
 * Tests the login screen from a real start. openLogin() accepts the agreement, launches, and waits
 * until the server has issued a captcha and its image is drawn, so the tests can type the code the
 * server expects. fill() and loginAlert() drive the form and read back the alert a tap produces,
 * found by fragment tag. The agreement links on each screen all end on the web page screen, which
 * assertPage() checks.
 */
package com.zalvaren.healthreport

import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.core.profile.USER_AGREEMENT_ADDRESS
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.presentation.FormActivity
import com.zalvaren.healthreport.presentation.LoginActivity
import com.zalvaren.healthreport.presentation.ReportSuccessfulActivity
import com.zalvaren.healthreport.presentation.SettingActivity
import com.zalvaren.healthreport.presentation.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /** From the app's start to the login screen, its captcha shown. */
    private fun openLogin(): LoginActivity {
        // Set before launch so no agreement dialog stands between the start and login.
        LocalProfile.agreementState = true
        val login = next<LoginActivity>(launch())
        // Both must hold: the server has issued a code and the image is drawn, so
        // latestCaptchaCode() is the code on screen.
        pumpUntil { server.latestCaptchaCode() != null && login.findViewById<ImageView>(R.id.codeImage).drawable != null }
        return login
    }

    /**
     * code may be null, which EditText.setText shows as empty text. agree defaults to checked, so
     * only the agreement check has to pass false.
     */
    private fun LoginActivity.fill(username: String, password: String, code: String?, agree: Boolean = true) {
        findViewById<EditText>(R.id.etvUsername).setText(username)
        findViewById<EditText>(R.id.etvPassword).setText(password)
        findViewById<EditText>(R.id.etvCode).setText(code)
        findViewById<CheckBox>(R.id.cbAgreementState).isChecked = agree
    }

    /** Taps login and returns the message of the alert it leads to. */
    private fun LoginActivity.loginAlert(tag: String = "error_alert"): String {
        click(R.id.login)
        // Waits until the tagged dialog fragment is added, as it may appear only after
        // asynchronous work.
        pumpUntil { dialog(this, tag)?.isAdded == true }
        return dialog(this, tag)!!.requireView().findViewById<TextView>(R.id.content).text.toString()
    }

    @Test
    fun loginFromTheStartStoresTheUserAndOpensTheForm() {
        val login = openLogin()
        login.fill("lihua", "Lh123456", server.latestCaptchaCode())
        login.click(R.id.login)
        next<FormActivity>(login)
        // Login must store the user with its city code and fill the profile content before the
        // form opens.
        assertEquals("4103", LocalProfile.currentUser!!.cityCode)
        assertEquals("李华", LocalProfile.contentProfiles!!.userName)
    }

    @Test
    fun aUserWhoReportedTodayGoesToTheSuccessScreen() {
        reportToday(storeUser("zhangming", "Zm123456"))
        // Clears what storeUser and reportToday left locally, so reaching the success screen rests
        // on what the login itself receives.
        App.clearLocalUserData()
        val login = openLogin()
        login.fill("zhangming", "Zm123456", server.latestCaptchaCode())
        login.click(R.id.login)
        next<ReportSuccessfulActivity>(login)
    }

    @Test
    fun captchaRefreshesOnTapAndThePasswordEyeToggles() {
        val login = openLogin()
        val first = server.latestCaptchaCode()
        login.findViewById<EditText>(R.id.etvCode).setText("abcd")
        login.click(R.id.codeImage)
        // Tapping the image must also clear the typed code. Waiting on that ensures the refresh
        // ran before the codes are compared.
        pumpUntil { login.text(R.id.etvCode).isEmpty() }
        assertNotEquals(first, server.latestCaptchaCode())

        val password = login.findViewById<EditText>(R.id.etvPassword)
        val eye = login.findViewById<ImageView>(R.id.ivShowPasswordSwitch)
        login.click(R.id.ivShowPasswordSwitch)
        // The first tap reveals the password and shows the open-eye drawable; the second masks it
        // again with the closed-eye one.
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        assertEquals(R.drawable.ic_show_password, shadowOf(eye.drawable).createdFromResId)
        login.click(R.id.ivShowPasswordSwitch)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.ic_hide_password, shadowOf(eye.drawable).createdFromResId)
    }

    @Test
    fun checksComeInOrderAsAlerts() {
        val login = openLogin()
        val code = server.latestCaptchaCode()
        // Each fill repairs the previous fault and leaves one later field bad, so each alert shows
        // its check runs after the ones before it. A single space counts as no username.
        login.fill(" ", "Lh123456", code)
        assertEquals("请输入用户名", login.loginAlert())
        login.fill("lihua", "", code)
        assertEquals("请输入登录密码", login.loginAlert())
        login.fill("lihua", "Lh123456", "")
        assertEquals("请输入验证码", login.loginAlert())
        login.fill("lihua", "Lh123456", code, agree = false)
        assertEquals("请阅读并勾选相关协议", login.loginAlert())
    }

    @Test
    fun serverErrors() {
        val login = openLogin()
        // a wrong code: the alert, and a new captcha (the typed code cleared) once it is closed
        val first = server.latestCaptchaCode()
        login.fill("lihua", "Lh123456", "0000")
        assertEquals("验证码错误", login.loginAlert())
        dialog(login, "error_alert")!!.click(R.id.confirm)
        pumpUntil { login.text(R.id.etvCode).isEmpty() }
        assertNotEquals(first, server.latestCaptchaCode())

        // an expired captcha
        val code = server.latestCaptchaCode()
        // After server.reset() the code still on screen must be answered as expired rather than
        // wrong.
        server.reset()
        login.fill("lihua", "Lh123456", code)
        assertEquals("验证码已失效", login.loginAlert())
        dialog(login, "error_alert")!!.click(R.id.confirm)
        pumpUntil { login.text(R.id.etvCode).isEmpty() }

        // a user who gave up the exam
        val fresh = server.latestCaptchaCode()
        giveUpExam(storeUser("lihua", "Lh123456"))
        // Local data is cleared again, so the refusal must come from the server's record of the
        // given-up exam.
        App.clearLocalUserData()
        login.fill("lihua", "Lh123456", fresh)
        // This refusal uses its own alert tag, ban_login_alert, not error_alert.
        assertEquals("您已放弃考试，无法登录", login.loginAlert("ban_login_alert"))
        dialog(login, "ban_login_alert")!!.click(R.id.confirm)

        // the app below the server's minimum version (checked before the captcha): the alert closes the app
        server.setMinVersionCode(153)
        // Even with a made-up code, the version alert must come, not a captcha error.
        login.fill("zhangming", "Zm123456", "abcd")
        assertEquals(login.getString(R.string.app_version_error_message), login.loginAlert("version_error"))
        dialog(login, "version_error")!!.click(R.id.confirm)
        assertTrue(login.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheWebPageScreen() {
        // the launch dialog's links
        val launch = launch()
        val dialogText = dialog(launch, "agreement_request")!!.requireView().findViewById<TextView>(R.id.content)
        // Index 0 opens the user agreement and index 1 the privacy policy in every text tested
        // here.
        assertPage(launch, tap(dialogText, 0), USER_AGREEMENT_ADDRESS, "用户服务协议")
        assertPage(launch, tap(dialogText, 1), USER_PRIVACY_ADDRESS, "隐私政策")
        // the login screen's agreement text
        val login = openLogin()
        assertPage(login, tap(login.findViewById(R.id.agreementTextView), 0), USER_AGREEMENT_ADDRESS, "用户服务协议")
        // The login text titles the privacy page differently from the dialog and settings, so each
        // source asserts its own title.
        assertPage(login, tap(login.findViewById(R.id.agreementTextView), 1), USER_PRIVACY_ADDRESS, "隐私协议")
        // the settings items
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertPage(settings, settings.click(R.id.tvPrivateAgreement), USER_PRIVACY_ADDRESS, "隐私政策")
        assertPage(settings, settings.click(R.id.tvUserAgreement), USER_AGREEMENT_ADDRESS, "用户服务协议")
    }

    /**
     * Calls onClick of the index-th ClickableSpan, in the order getSpans returns them. It returns
     * Unit, so the call itself can be passed to assertPage.
     */
    private fun tap(view: TextView, index: Int) = (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java)[index].onClick(view)

    /** The web page screen loads [url], shows [title], and back closes it. */
    private fun assertPage(from: android.app.Activity, @Suppress("UNUSED_PARAMETER") tapped: Unit, url: String, title: String) {
        val page = next<WebPageActivity>(from)
        assertEquals(title, page.text(R.id.tvTitle))
        assertEquals(url, shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        page.click(R.id.ivBack)
        assertTrue(page.isFinishing)
    }
}
