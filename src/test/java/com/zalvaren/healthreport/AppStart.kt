/*
 * Launches the app as a phone would and lets three seconds of main-looper time pass. It then
 * reports what is on screen: the activity's class name, every non-blank text of its window and of
 * the topmost dialog fragment, and a PNG of both. draw composes the picture, and the texts come
 * from AppTest.texts.
 */
package com.zalvaren.healthreport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the server replacement and the app from a fresh install, as a phone starts it.
 * Accepts nothing by itself; prints the texts of the screen it reaches and writes its PNG under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        idleFor(3)
        val screen = activity.window.decorView
        // Only the last DialogFragment counts; if it has no window, this is null and the picture
        // shows the screen alone.
        val dialog = activity.supportFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().lastOrNull()?.dialog?.window?.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(screen).filter { it.isNotBlank() }.forEach { println("  $it") }
        if (dialog != null) {
            println("Dialog:")
            texts(dialog).filter { it.isNotBlank() }.forEach { println("  $it") }
        }
        // The path is relative to the working directory the test runs in.
        val png = File("target/screen.png")
        png.outputStream().use { draw(screen, dialog).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${png.absolutePath}")
    }

    /** The screen with its dialog drawn centred on top, under a dimmed layer. */
    private fun draw(screen: View, dialog: View?): Bitmap {
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            // Alpha 120 of 255 gives a black layer about 47 percent opaque.
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            // Example: a 1080 by 1920 screen and a 900 by 600 dialog shift the dialog by 90 and
            // 660.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        return bitmap
    }
}
