/*
 * Drives the download screen end to end. openDownloads serves five clips, puts CGI_4.mp4 in the
 * videos folder, grants storage permission and turns on pro. It then goes from the Practise card
 * to the download screen and returns the list. Each test then taps rows or buttons and checks the
 * button label, its enabled state, or the requests handed to the shadow DownloadManager.
 */
package com.talnotec.perception.test.hazard.practise

import android.Manifest
import android.app.DownloadManager
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.utils.MyDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /** Opens the download screen as a pro user does: Practise, then the download-all button. */
    private fun openDownloads(app: AppDriver): RecyclerView {
        app.serveVideos("CGI_1", "CGI_2", "CGI_3", "CGI_4", "CGI_5")
        // Having CGI_4 already on disk makes row 3 count as downloaded.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "HazardPerception/video")
        folder.mkdirs()
        File(folder, "CGI_4.mp4").writeText("clip")
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Session.proVersion = true
        app.tap(app.row(app.view(R.id.menu_recycler_view), 0))
        app.tap(app.view(R.id.download_videos_button))
        assertEquals(R.id.downloadFragment, app.navController.currentDestination!!.id)
        return app.view(R.id.videos_recycler_view)
    }

    private val AppDriver.downloadButton get() = view<Button>(R.id.download_button)

    private fun AppDriver.requests() = shadowOf(activity.getSystemService(DownloadManager::class.java))

    @Test
    fun pickedVideosAreEnqueued() = AppDriver().use { app ->
        val list = openDownloads(app)
        // All five served clips appear as rows, including those that cannot be picked.
        assertEquals(5, list.adapter!!.itemCount)
        app.tap(app.row(list, 2))
        app.tap(app.row(list, 4))
        // Rows 2 and 4 are CGI_3 and CGI_5, the only pickable rows, so the label counts 2.
        assertEquals("Download 2 video(s)", app.downloadButton.text)
        assertTrue(app.downloadButton.isEnabled)
        app.tap(app.downloadButton)
        val downloads = app.requests()
        assertEquals(2, downloads.requestCount)
        // Requests are read back by ids 0 and 1, in the order they were enqueued.
        val urls = (0L..1L).map { shadowOf(downloads.getRequest(it)).uri.toString() }
        assertEquals(listOf("https://videos.example/CGI_3.mp4", "https://videos.example/CGI_5.mp4"), urls)
        assertTrue(shadowOf(downloads.getRequest(1)).destination.path!!.endsWith("HazardPerception/video/CGI_5.mp4"))
    }

    @Test
    fun freeAndDownloadedRowsCannotBePickedAndSelectAllCountsTheRest() = AppDriver().use { app ->
        val list = openDownloads(app)
        // Rows 0 and 1 (free clips) and row 3 (already on disk) show the status image and ignore
        // taps, so the count stays 0.
        listOf(0, 1, 3).forEach { position ->
            val row = app.row(list, position)
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.status_image_view)!!.visibility)
            app.tap(row)
        }
        assertEquals("Download 0 video(s)", app.downloadButton.text)
        // Tapping row 2 twice picks and then unpicks it, leaving nothing picked and the button
        // disabled.
        app.tap(app.row(list, 2))
        app.tap(app.row(list, 2))
        assertFalse(app.downloadButton.isEnabled)
        // Select all picks only the pickable rows, 2 and 4, hence a count of 2.
        app.tap(app.view(R.id.select_all_button))
        assertEquals("Download 2 video(s)", app.downloadButton.text)
        assertTrue(app.downloadButton.isEnabled)
        val checkbox = app.row(list, 4).findViewById<ImageView>(R.id.checkbox_image)!!
        assertEquals(R.drawable.ic_check, shadowOf(checkbox.drawable).createdFromResId)
    }

    @Test
    fun downloadWithNonePickedAsksToSelect() = AppDriver().use { app ->
        openDownloads(app)
        // With nothing picked, tapping download enqueues nothing and shows the select-video
        // message in the window.
        app.tap(app.downloadButton)
        assertEquals(0, app.requests().requestCount)
        assertTrue(app.shownTexts().contains(app.activity.getString(R.string.select_video_to_download)))
    }

    @Test
    fun aScreenRestoredWithAnEmptySessionShowsNoRows() = AppDriver().use { app ->
        openDownloads(app)
        // Clearing the session list before recreate checks that the restored screen copes with
        // null data and shows an empty list.
        Session.downloadVideoList = null
        app.scenario.recreate()
        app.scenario.onActivity { app.activity = it }
        app.idle()
        assertEquals(0, app.view<RecyclerView>(R.id.videos_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aQueuedDownloadCountsAsStarted() = AppDriver().use { app ->
        val manager = MyDownloadManager(app.activity)
        // Both calls report true once their request is queued, and each adds one request to the
        // shadow manager.
        assertTrue(manager.downloadVideo("https://videos.example/CGI_7.mp4", "CGI_7"))
        assertTrue(manager.downloadImage("https://videos.example/CGI_7.jpg", "CGI_7"))
        assertEquals(2, app.requests().requestCount)
    }
}
