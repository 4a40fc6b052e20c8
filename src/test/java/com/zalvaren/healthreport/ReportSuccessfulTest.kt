/*
 * Tests the success screen reached by a user who already reported today, and its exits. These are
 * settings, notices, the exit button, and logout, which must clear the user so that the next
 * launch goes to login.
 */
package com.zalvaren.healthreport

import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.presentation.LoginActivity
import com.zalvaren.healthreport.presentation.NoticeMessageActivity
import com.zalvaren.healthreport.presentation.ReportSuccessfulActivity
import com.zalvaren.healthreport.presentation.SettingActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportSuccessfulTest : AppTest() {

    /** A user who reported today starts the app. */
    private fun openSuccess(): ReportSuccessfulActivity {
        reportToday(storeUser("lihua", "Lh123456"))
        LocalProfile.agreementState = true
        return next(launch())
    }

    @Test
    fun successScreenShowsTheReportAndOpensSettingsAndNotices() {
        val success = openSuccess()
        val shown = texts(success.window.decorView)
        assertTrue("河南省洛阳市西工区文化路" in shown)
        // The time must be one text: a four-digit year and two-digit month, day, hour, minute and
        // second, separated by dashes and colons.
        assertTrue(shown.any { it.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) })
        success.click(R.id.ivSetting)
        next<SettingActivity>(success)
        // The success screen is used again after settings starts, so it must stay open behind it.
        success.click(R.id.ivNoticeMessage)
        next<NoticeMessageActivity>(success)
        success.click(R.id.mbExit)
        assertTrue(success.isFinishing)
    }

    @Test
    fun logoutAfterConfirmClearsTheUserAndTheNextLaunchGoesToLogin() {
        val settings = openSuccess().let { it.click(R.id.ivSetting); next<SettingActivity>(it) }
        settings.click(R.id.tvLogout)
        dialog(settings, "logout_alert")!!.click(R.id.confirm)
        next<LoginActivity>(settings)
        // Confirming must leave no user, so the fresh launch below finds none and goes to login.
        assertTrue(settings.isFinishing)
        assertNull(LocalProfile.currentUser)
        next<LoginActivity>(launch())
    }
}
