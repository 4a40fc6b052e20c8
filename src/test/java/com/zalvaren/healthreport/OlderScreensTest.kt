/*
 * Opens each older screen with Robolectric, passing extras through an explicit intent where the
 * screen reads them, and checks its first visible step. The second test drives the questionnaire's
 * lifecycle by hand through ActivityController. It covers a process death during the location
 * request, an interrupted permission request, and the bounds of the return-date picker.
 */
package com.zalvaren.healthreport

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.soltevan.permission.PermissionFragment
import com.soltevan.permission.PermissionResult
import com.zalvaren.healthreport.core.profile.USER_PRIVACY_ADDRESS
import com.zalvaren.healthreport.view.QuestionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older version's screens open from an explicit intent and do their first step. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest : AppTest() {

    /**
     * Builds activity A and sets it up with an optional intent; with a null intent, Robolectric
     * supplies a default one.
     */
    private inline fun <reified A : android.app.Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    @Test
    fun olderScreensOpenAndDoTheirFirstStep() {
        val main = open<MainActivity>()
        assertEquals("Ver 1.5.2", main.text(R.id.versionName))
        // No agreement state is set here, so the old start screen must ask for it.
        assertNotNull(dialog(main, "agreement_request"))

        val login = open<LoginActivity>()
        pumpUntil { server.latestCaptchaCode() != null && login.findViewById<ImageView>(R.id.codeImage).drawable != null }

        val questionnaire = open<QuestionnaireActivity>()
        assertEquals("获取定位", questionnaire.text(R.id.location))
        val options = questionnaire.findViewById<QuestionView>(R.id.question2).findViewById<RecyclerView>(R.id.optionRecyclerView)
        // question2 must show three options. After a tap, the row's check image must turn to the
        // checked drawable.
        pumpUntil { options.childCount == 3 }
        options.getChildAt(0).performClick()
        pumpUntil { shadowOf(options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.check).drawable).createdFromResId == R.drawable.ic_checked }

        // The address and time shown come from the extras named address and time.
        val success = open<SuccessActivity>(Intent().putExtra("address", "河南省洛阳市西工区文化路").putExtra("time", "2026-12-15 08:00:00"))
        assertEquals("河南省洛阳市西工区文化路", success.text(R.id.reportAddressText))
        assertEquals("2026-12-15 08:00:00", success.text(R.id.reportTime))

        val page = open<WebPageActivity>(Intent().putExtra("url", USER_PRIVACY_ADDRESS).putExtra("title", "隐私政策"))
        assertEquals("隐私政策", page.text(R.id.tvTitle))
        assertEquals(USER_PRIVACY_ADDRESS, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The privacy address must be a loopback one, so the web view never points outside the
        // test machine.
        assertTrue(USER_PRIVACY_ADDRESS.startsWith("http://127.0.0.1:8888/"))
    }

    @Test
    fun questionnairePermissionResultsAndReturnDate() {
        // the process dies while the system asks for location: the restored screen takes the answer
        val first = Robolectric.buildActivity(QuestionnaireActivity::class.java).setup()
        val asked = shadowOf(first.get()).lastRequestedPermission
        val saved = Bundle()
        // Pauses, stops, saves and destroys the screen, as the system does before killing a
        // backgrounded process. The Bundle is all the new instance gets.
        first.pause().stop().saveInstanceState(saved).destroy()
        // Created from the Bundle but not resumed, so the permission answer reaches the restored
        // screen before onResume.
        val restored = Robolectric.buildActivity(QuestionnaireActivity::class.java).create(saved).start()
            .restoreInstanceState(saved).postCreate(saved)
        // Answers the first instance's request, by its code and permissions, with every permission
        // granted.
        restored.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val questionnaire = restored.resume().visible().get()

        // an interrupted request (empty result arrays) is no grant
        val request = shadowOf(questionnaire).lastRequestedPermission
        questionnaire.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        val fragment = questionnaire.supportFragmentManager.findFragmentByTag("permission") as PermissionFragment
        // Empty arrays must give RATIONALE, not GRANTED: an empty result cannot count as every
        // permission granted.
        assertEquals(PermissionResult.RATIONALE, fragment.resultData.value)

        // the return date may be a day of a later month
        questionnaire.click(R.id.backDateTv)
        val picker = questionnaire.supportFragmentManager.findFragmentByTag("DatePickerFragment") as MaterialDatePicker<*>
        val bounds = picker.requireArguments().getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
        // The end bound of the picker must lie after the start of the current month in UTC.
        assertTrue(bounds.endMs > MaterialDatePicker.thisMonthInUtcMilliseconds())
    }
}
