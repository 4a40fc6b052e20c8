/*
 * Gives the Robolectric tests a server they control, plus steps that drive the app through its
 * real LaunchActivity. Each test starts with a reset server and with utilcodex pointed at the
 * current Application. storeUser and call talk to the server over OkHttp. pumpUntil, next and the
 * click helpers advance the main looper, so work posted by the app and replies from network
 * threads get handled.
 */
package com.zalvaren.healthreport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.zalvaren.healthreport.core.profile.LocalProfile
import com.zalvaren.healthreport.core.profile.SERVER_API_ADDRESS
import com.zalvaren.healthreport.domain.model.UserData
import com.zalvaren.healthreport.presentation.LaunchActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.HealthServer
import java.time.Duration

/**
 * Steps shared by the tests: the app starts as on a phone (App from the manifest, fresh install) against the
 * server replacement on 127.0.0.1, and the tests tap its views.
 */
abstract class AppTest {
    /**
     * JUnit builds a new instance for each test method, so this runs once per test, and
     * freshServer resets the server before each one.
     */
    protected val server: HealthServer = HealthServer.start()
    /**
     * Ignoring unknown keys lets UserData decode from a login reply that carries more fields.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Before
    fun freshServer() {
        server.reset()
        // utilcodex keeps the Application of an earlier test
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (50 ms of its clock a round) until [done] holds; replies arrive from OkHttp's threads. */
    protected fun pumpUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Looper time advances 50 ms per round whatever the wall clock does, while the
            // deadline is on the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The condition is checked after the first round, so pumpUntil { true } runs exactly
            // one 50 ms round.
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // The real sleep gives OkHttp's threads time to post their replies to the looper.
            Thread.sleep(20)
        }
    }

    protected fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A user who logged in on an earlier run: logged in at the server and stored as the app stores it. */
    protected fun storeUser(username: String, password: String): UserData {
        // The uuid ties the login to this captcha and server.captchaCode supplies its answer, so
        // the captcha must be fetched first.
        val uuid = call("captchaImage").jsonObject["uuid"]!!.jsonPrimitive.content
        val login = mapOf("params1" to username, "params2" to password, "params3" to server.captchaCode(uuid), "params4" to uuid)
        val user = json.decodeFromJsonElement(UserData.serializer(), call("androidLogin", body = login))
        // Stored before any launch, so a later launch finds this user.
        LocalProfile.currentUser = user
        return user
    }

    /** The user's report of today, posted straight to the server. */
    protected fun reportToday(user: UserData) = call("health/msg", user.token, mapOf("provinceName" to "河南省",
        "cityName" to user.cityName, "districtName" to user.districtName, "street" to "文化路", "phone" to "13800138000"))

    protected fun giveUpExam(user: UserData) = call("giveUpExam", user.token)

    private fun call(path: String, token: String? = null, body: Map<String, String?>? = null): JsonElement {
        val request = Request.Builder().url(SERVER_API_ADDRESS + path)
        token?.let { request.header("Authorization", it) }
        // A body makes this a POST of a JSON object of strings, with null values sent as JSON null
        // and no content type; without a body the request is a GET. The token is the whole
        // Authorization value.
        body?.let { request.post(JsonObject(it.mapValues { (_, v) -> JsonPrimitive(v) }).toString().toRequestBody()) }
        OkHttpClient().newCall(request.build()).execute().use {
            // Only the reply's data member is returned; a missing body or data member throws here.
            return json.parseToJsonElement(it.body!!.string()).jsonObject["data"]!!
        }
    }

    protected fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** Waits until [from] asks for screen [A] (other requests are dropped), then starts it as the system would. */
    protected inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        pumpUntil {
            // Started intents are taken in order until one targets A. Each one checked is
            // consumed, and the sequence ends when none remain.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == A::class.java.name }
            intent != null
        }
        // A is reified so its class can be named at run time; the found intent is handed to the
        // new activity.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    protected fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    protected fun DialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        // Idling runs what the click posted, such as fragment transactions, before the test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Every text a view tree shows. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
