package com.zalvaren.healthreport

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {

    @Test
    fun launchShowsVersionAndAgreementAndDecliningClosesTheApp() {
        val activity = launch()
        assertEquals("Ver 1.5.2", activity.text(R.id.versionName))
        val agreement = dialog(activity, "agreement_request")!!
        agreement.click(R.id.negative)
        assertTrue(activity.isFinishing)
    }
}
