/*
 * Robolectric tests for VideoActivity and for VideoViewModel scoring. Every clip is built from
 * JSON with one hazard review whose coordinates sit at 1000, 2000 and 3000 ms, and it is passed to
 * the activity as an intent extra. Playback is advanced by stepping the main looper 50 ms at a
 * time until a condition holds, and each tap is followed by an idle. The tests then check flag
 * marks, the result and cheat views, saved scores, release of the playback thread, and which URI
 * the player was given.
 */
package com.talnotec.perception.test.hazard.practise

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import com.talnotec.perception.test.hazard.practise.cache.DiskManagerHelper
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.ui.video.VideoActivity
import com.talnotec.perception.test.hazard.practise.ui.video.VideoViewModel
import com.talnotec.perception.test.hazard.practise.ui.views.ReviewScoreView
import com.talnotec.perception.test.hazard.practise.utils.BundleKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** Drives the real player: no codec decodes here, but ExoPlayer still plays the clip's timeline. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private fun clip(name: String, video: String? = null) = Gson().fromJson(
        """{"name":"$name","video":${video?.let { "\"$it\"" }},"explanation":"A child runs out.",
        "hazards":[{"reviews":[{"coordinates":[{"t":1000},{"t":2000},{"t":3000}]}]}]}""",
        CGIVideo::class.java)

    /**
     * onActivity runs its block before returning, so the lateinit is set by the time the pair is
     * returned. The caller owns the scenario and must close it.
     */
    private fun open(clip: CGIVideo): Pair<ActivityScenario<VideoActivity>, VideoActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoActivity::class.java)
            .putExtra(BundleKey.VIDEO_ITEM.name, clip)
        val scenario = ActivityScenario.launch<VideoActivity>(intent)
        lateinit var activity: VideoActivity
        scenario.onActivity { activity = it }
        return scenario to activity
    }

    /**
     * The cast throws if the view has no player or a player that is not an ExoPlayer.
     */
    private val VideoActivity.player get() = findViewById<StyledPlayerView>(R.id.player_view).player as ExoPlayer

    /** Lets the clock run, 50 ms at a time, until [done] holds (at most 10 s of clip time). */
    private fun VideoActivity.playUntil(done: VideoActivity.() -> Boolean) {
        // 200 steps of 50 ms give 10 s of looper time. The 5 ms real sleep gives the separate
        // ExoPlayer:Playback thread wall-clock time to run between steps.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        throw AssertionError("never reached")
    }

    private fun VideoActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun VideoActivity.flagMarks() = findViewById<ConstraintLayout>(R.id.flags_layout)
    private fun VideoActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun flaggingInsideTheWindowScoresAndSavesTheResult() {
        val (scenario, activity) = open(clip("CGI_1"))
        scenario.use {
            // Waits until the clip reaches the review's first coordinate, 1000 ms, so the flag
            // lands inside the window. A flag at or a little past 1000 falls in the top band (5 in
            // the band test below), which matches the saved score checked later.
            activity.playUntil { player.isPlaying && player.currentPosition >= 1000 }
            activity.tap(R.id.flag_button)
            val mark = activity.flagMarks().getChildAt(0) as ImageView
            assertEquals(R.drawable.ic_rate_flag_red, shadowOf(mark.drawable).createdFromResId)
            // Pauses and then resumes playback, checking that pause really stops it.
            activity.tap(R.id.play_pause_button)
            assertFalse(activity.player.isPlaying)
            activity.tap(R.id.play_pause_button)
            activity.playUntil { shown(R.id.review_result_view) }
            assertEquals("CGI_1", activity.findViewById<TextView>(R.id.title_text_view).text)
            assertEquals("A child runs out.", activity.findViewById<TextView>(R.id.description_text_view).text)
            assertEquals(5, activity.findViewById<RatingBar>(R.id.rating_bar).progress)
            assertEquals(mapOf("CGI_1" to 5), DiskManagerHelper(activity).getScores())

            // Review hides the result view and turns the first mark into a ReviewScoreView.
            // Replaying then accepts a new flag, making 2 marks.
            activity.tap(R.id.review_button)
            assertFalse(activity.shown(R.id.review_result_view))
            assertTrue(activity.flagMarks().getChildAt(0) is ReviewScoreView)
            activity.playUntil { player.isPlaying }
            activity.tap(R.id.flag_button)
            assertEquals(2, activity.flagMarks().childCount)
            activity.tap(R.id.close_button)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun moreThanTenFlagsShowsTheCheatViewAndSavesNoScore() {
        val (scenario, activity) = open(clip("CGI_2"))
        scenario.use {
            activity.playUntil { player.isPlaying && player.currentPosition >= 1000 }
            // Eleven flags are one more than ten. The eleventh mark (index 10) is black, a cheat
            // view replaces the result, and getScores stays null because nothing was saved.
            repeat(11) { activity.tap(R.id.flag_button) }
            val last = activity.flagMarks().getChildAt(10) as ImageView
            assertEquals(R.drawable.ic_rate_flag_black, shadowOf(last.drawable).createdFromResId)
            activity.playUntil { shown(R.id.review_cheat_view) }
            assertFalse(activity.shown(R.id.review_result_view))
            assertNull(DiskManagerHelper(activity).getScores())
            activity.tap(R.id.sure_button)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun closingTheScreenReleasesThePlayer() {
        // Playback threads are told apart by name. Taking a before-and-after difference isolates
        // the single thread this activity started, which must then end within the 2 s join after
        // close.
        fun playbackThreads() = Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" }
        val before = playbackThreads()
        val (scenario, _) = open(clip("CGI_1"))
        val started = playbackThreads() - before.toSet()
        scenario.close()
        started.forEach { it.join(2000) }
        assertEquals(1, started.size)
        assertFalse(started.single().isAlive)
    }

    @Test
    fun theSourceIsTheBundledClipThenTheDownloadedFileThenTheUrl() {
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "HazardPerception/video")
        folder.mkdirs()
        // A file under this name in the public download folder stands for an already downloaded
        // clip.
        File(folder, "CGI_5.mp4").writeText("clip")
        // CGI_2 has no URL yet plays the bundled raw resource. CGI_5's file exists, so the file
        // wins over its URL. CGI_6 has neither, so its URL is used.
        val sources = listOf(clip("CGI_2"), clip("CGI_5", "https://videos.example/CGI_5.mp4"),
            clip("CGI_6", "https://videos.example/CGI_6.mp4")).map { clip ->
            val (scenario, activity) = open(clip)
            scenario.use { activity.player.currentMediaItem!!.localConfiguration!!.uri }
        }
        assertEquals("rawresource:///${R.raw.cgi_2}", sources[0].toString())
        assertEquals(Uri.fromFile(File(folder, "CGI_5.mp4")), sources[1])
        assertEquals("https://videos.example/CGI_6.mp4", sources[2].toString())
    }

    @Test
    fun scoreBandsFollowHowEarlyTheFlagFellInTheWindow() {
        // A fresh view model is used for each time, with the clip set before the flag is recorded.
        fun scoreAt(time: Long) = VideoViewModel().run {
            video = clip("CGI_3")
            flagClicked(time)
            score
        }
        // The window runs from 1000 to 3000 ms. 999 is early and scores 0. 1000 scores 5, 1400
        // scores 4 and 2000 scores 3. Both 2999 and 3000 score 1, and 3001 is past the window and
        // scores 0.
        assertEquals(listOf(0, 5, 4, 3, 1, 1, 0),
            listOf(999L, 1000L, 1400L, 2000L, 2999L, 3000L, 3001L).map { scoreAt(it) })
    }
}
