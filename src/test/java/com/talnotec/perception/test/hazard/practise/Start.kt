/*
 * Launches the app's launcher activity under Robolectric on a fixed 360x640 dp xhdpi screen,
 * prints every visible text and content description, and saves a PNG of the window. The launcher
 * intent is resolved through the package manager, so the activity started is the one the manifest
 * marks as launcher. The main looper is idled before any view is read, then the view tree is
 * walked and the decor view is drawn into a bitmap.
 */
package com.talnotec.perception.test.hazard.practise

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here (README: the start command). Not a test: it
 * asserts nothing, and its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        // resolveActivity gives null when no activity in this package handles MAIN with the
        // LAUNCHER category, and the !! then throws.
        val component = context.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        launcher.setClassName(component.packageName, component.name)
        println("START launching ${component.name}")
        ActivityScenario.launch<MainActivity>(launcher).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                printTexts(root)
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                // The path is relative to the working directory, and outputStream fails if no
                // target folder exists there.
                val out = File("target/start.png")
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("START screenshot ${out.absolutePath}")
            }
        }
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("START text: ${view.text}")
        view.contentDescription?.let { println("START image: $it") }
        // Depth-first, with children taken in index order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
