/*
 * Runs MainActivity under Robolectric for the tests. Construction launches it, captures the
 * activity and drains the main looper. After that, navHost, navController and currentFragment read
 * the live navigation state, and view finds ids inside the current fragment's view. tap and idle
 * advance the looper after each action. serveVideos sets a system property and the tests set the
 * Session pro flag, both shared across tests; close resets them, which is why the tests open each
 * driver with use.
 */
package com.talnotec.perception.test.hazard.practise

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.perception.test.hazard.practise.session.Session
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the app as the launcher does and reaches its screens through the app's own wiring. */
class AppDriver : AutoCloseable {
    val scenario: ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)
    lateinit var activity: MainActivity

    init {
        // onActivity runs the block with the launched activity on the main thread; DownloadTest
        // reassigns the field the same way after recreate.
        scenario.onActivity { activity = it }
        idle()
    }

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    val navController: NavController get() = navHost.navController
    val currentFragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = currentFragment.requireView().findViewById<T>(id)!!

    fun idle() {
        // Three rounds of running due tasks and then advancing the clock 100 ms let tasks posted
        // by earlier tasks, or delayed by up to 100 ms per round, also run.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
    }

    /** Lays the list out at a phone's size so its rows exist, then returns row [position]. */
    fun row(list: RecyclerView, position: Int): View {
        // Without a measure and layout pass the RecyclerView has bound no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Every text that shows in the activity's window, Snackbars included. */
    fun shownTexts(): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        // A hidden view and all its children are skipped, so only texts visible on screen are
        // returned.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Points the database replacement at a tree listing [names] under "cgiData". */
    fun serveVideos(vararg names: String) {
        val tree = File.createTempFile("tree", ".json").apply { deleteOnExit() }
        tree.writeText("""{"cgiData":{"videos":[${names.joinToString(",") { videoJson(it) }}]}}""")
        System.setProperty(FirebaseDatabase.TREE_FILE_PROPERTY, tree.path)
    }

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    override fun close() {
        scenario.close()
        System.clearProperty(FirebaseDatabase.TREE_FILE_PROPERTY)
        // Session is process-wide, so the pro flag is reset for the next test.
        Session.proVersion = false
    }

    companion object {
        fun videoJson(name: String) =
            """{"name":"$name","image":"file:///$name.jpg","video":"https://videos.example/$name.mp4","explanation":"x"}"""
    }
}
