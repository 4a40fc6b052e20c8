package com.zalvaren.healthreport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.zalvaren.healthreport.presentation.LaunchActivity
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
    protected val server: HealthServer = HealthServer.start()

    @Before
    fun freshServer() {
        server.reset()
        // utilcodex keeps the Application of an earlier test
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper until [done] holds; replies arrive from OkHttp's threads. */
    protected fun pumpUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    protected fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    protected fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** Starts the screen [from] asked for, as the system would. */
    protected inline fun <reified A : Activity> next(from: Activity): A {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == A::class.java.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    protected fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    protected fun DialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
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
