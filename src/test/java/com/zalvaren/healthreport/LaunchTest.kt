/*
 * Drives the launch screen to each of its ends: the agreement dialog, login after acceptance, the
 * form or success screen for a stored user, the stale-token, update and minimum-version alerts,
 * and the emulator alert. Each test first prepares LocalProfile, the stored user and the test
 * server, and only then calls launch(). It then polls asynchronous results with pumpUntil, finds
 * dialogs by their fragment tag and takes the following screen with next<T>().
 */
package com.zalvaren.healthreport

import android.content.Intent
import android.os.SystemClock
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.presentation.FormActivity
import com.zalvaren.healthreport.presentation.LaunchActivity
import com.zalvaren.healthreport.presentation.LoginActivity
import com.zalvaren.healthreport.presentation.ReportSuccessfulActivity
import com.zalvaren.healthreport.presentation.widget.ProgressDialog
import com.zalvaren.healthreport.widget.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {

    @Test
    fun launchShowsVersionAndAgreementAndDecliningClosesTheApp() {
        // turned while the agreement shows: the recreated screen asks once more
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().recreate().get()
        // The dialogs are counted, not just found: there must be exactly one AgreementDialog after
        // recreation, so a restored dialog plus a newly shown one would fail with two.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is AgreementDialog })
        assertEquals("Ver 1.5.2", activity.text(R.id.versionName))
        dialog(activity, "agreement_request")!!.click(R.id.negative)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun acceptingIsRememberedAndWithoutAUserLoginOpensAfterTwoSeconds() {
        val activity = launch()
        // Read before the tap so the check below measures from acceptance. Robolectric simulates
        // this clock, so the delay measured is the scheduled one, not wall time.
        val accepted = SystemClock.uptimeMillis()
        dialog(activity, "agreement_request")!!.click(R.id.positive)
        assertTrue(LocalProfile.agreementState)
        next<LoginActivity>(activity)
        // For example, accepted at 1000 ms of uptime, login must not start before 3000 ms.
        assertTrue(SystemClock.uptimeMillis() - accepted >= 2000)
        // A fresh launch must skip the dialog, which proves acceptance outlives the activity that
        // asked.
        assertNull(dialog(launch(), "agreement_request"))
    }

    @Test
    fun aStoredUserGoesToTheFormAndOnceReportedToTheSuccessScreen() {
        LocalProfile.agreementState = true
        val user = storeUser("lihua", "Lh123456")
        next<FormActivity>(launch())
        assertEquals("李华", LocalProfile.contentProfiles!!.userName)

        reportToday(user)
        // Same user after today's report: the next launch must choose the success screen over the
        // form.
        val success = next<ReportSuccessfulActivity>(launch())
        // The report is shown after asynchronous loading, so the view texts are polled until the
        // address appears.
        pumpUntil { texts(success.window.decorView).contains("河南省洛阳市西工区文化路") }
    }

    @Test
    fun launchErrors() {
        LocalProfile.agreementState = true
        // a token the server no longer knows: local user cleared, then the re-login alert opens login
        LocalProfile.currentUser = storeUser("lihua", "Lh123456").copy(token = "stale")
        val stale = launch()
        pumpUntil { dialog(stale, "relogin_alert") != null }
        // The loading indicator must be closed by the time the alert shows.
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
        // The user is already cleared before the alert is confirmed.
        assertNull(LocalProfile.currentUser)
        dialog(stale, "relogin_alert")!!.click(R.id.confirm)
        next<LoginActivity>(stale)

        // a newer version on the server: the update dialog, whose button hands the apk on
        server.setNewestVersion(153, "1.5.3", "修复已知问题", "http://127.0.0.1:8083/apk/healthreport-1.5.3.apk")
        val outdated = launch()
        pumpUntil { dialog(outdated, "update") != null }
        val update = dialog(outdated, "update")!!
        assertTrue(texts(update.requireView()).joinToString().let { "1.5.3" in it && "修复已知问题" in it })
        update.click(R.id.updateNow)
        val view = shadowOf(outdated).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://127.0.0.1:8083/apk/healthreport-1.5.3.apk", view.dataString)

        // the app's version below the server's minimum (Version header): the error alert closes the app
        server.setMinVersionCode(153)
        val refused = launch()
        pumpUntil { dialog(refused, "error_alert") != null }
        dialog(refused, "error_alert")!!.click(R.id.confirm)
        assertTrue(refused.isFinishing)
    }

    @Test
    fun anX86DeviceGetsTheEmulatorAlertInsteadOfTheAgreement() {
        // With x86_64 as the only supported ABI, the launch must show the emulator alert and never
        // the agreement dialog.
        ShadowBuild.setSupportedAbis(arrayOf("x86_64"))
        val activity = launch()
        assertNull(dialog(activity, "agreement_request"))
        dialog(activity, "emulator_error")!!.click(R.id.confirm)
        assertTrue(activity.isFinishing)
    }
}
