/*
 * Robolectric tests for the video list, which is opened by tapping the first row of the menu list.
 * Each test gets a fresh AppDriver, supplies data either with serveVideos or as CGIData cached
 * through DiskManagerHelper, and sets the pro flag before opening the list. It then checks the
 * rows, the lock overlays, and the visibility of the ad and the refresh views. It also checks what
 * taps produce: a started activity, a navigation destination, a dialog, a permission request or a
 * DownloadManager request.
 */
package com.talnotec.perception.test.hazard.practise

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talnotec.perception.test.hazard.practise.cache.DiskManagerHelper
import com.talnotec.perception.test.hazard.practise.entity.CGIData
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.ui.video.VideoActivity
import com.talnotec.perception.test.hazard.practise.utils.BundleKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    /**
     * Every test here goes through this helper, so each one sets the shared Session.proVersion
     * flag itself rather than inheriting the previous test's value.
     */
    private fun openList(app: AppDriver, pro: Boolean = false): RecyclerView {
        Session.proVersion = pro
        app.tap(app.row(app.view(R.id.menu_recycler_view), 0))
        return app.view(R.id.pro_videos_recycler_view)
    }

    @Test
    fun databaseListShowsLocksAndSavedScoresAndIsCached() = AppDriver().use { app ->
        app.serveVideos("CGI_1", "CGI_2", "CGI_3")
        // The score is stored before the list opens, and it comes back below as rating progress 4
        // on row 0.
        DiskManagerHelper(app.activity).setScore("CGI_1", 4)
        val list = openList(app)
        assertEquals(3, list.adapter!!.itemCount)
        val first = app.row(list, 0)
        assertEquals("1", first.findViewById<TextView>(R.id.index_text_view).text)
        assertEquals("CGI-1", first.findViewById<TextView>(R.id.name_text_view).text)
        assertEquals("Rural", first.findViewById<TextView>(R.id.location_text_view).text)
        assertEquals(4, first.findViewById<RatingBar>(R.id.rating_bar).progress)
        assertEquals(View.GONE, first.findViewById<View>(R.id.locked_layout).visibility)
        // With pro off, row 2 (the third clip) is locked while row 0 is not.
        assertEquals(View.VISIBLE, app.row(list, 2).findViewById<View>(R.id.locked_layout).visibility)
        assertEquals(View.VISIBLE, app.view<View>(R.id.adView).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.download_videos_button).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.refresh_layout).visibility)
        // This is the "cached" part of the test: the three clips read from the database were
        // written to the disk cache.
        assertEquals(3, DiskManagerHelper(app.activity).getCGIData()!!.videos!!.size)
    }

    @Test
    fun failedReadShowsErrorRefreshAndFallbackListWithBuiltUrls() = AppDriver().use { app ->
        val list = openList(app)
        // This is the message DatabaseReference.get raises when no tree file is named, which is
        // the case because this test never calls serveVideos.
        assertTrue(app.shownTexts().any { it.contains("No database tree is set") })
        assertEquals(View.VISIBLE, app.view<View>(R.id.refresh_button).visibility)
        // Even though the read failed, the list shows 4 fallback rows. Each row's video and image
        // URLs are built from the clip name, as the extras checked below show.
        assertEquals(4, list.adapter!!.itemCount)
        app.tap(app.row(list, 0))
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        val clip = started.getSerializableExtra(BundleKey.VIDEO_ITEM.name) as CGIVideo
        assertEquals("CGI_1", clip.name)
        assertTrue(clip.video!!.contains("/o/CGI_1.mp4?alt=media"))
        assertTrue(clip.image!!.contains("Images%2FClip1_placeholder.jpg"))

        // Serving five clips and then tapping refresh reloads the list and hides the refresh
        // layout.
        app.serveVideos("CGI_1", "CGI_2", "CGI_3", "CGI_4", "CGI_5")
        app.tap(app.view(R.id.refresh_button))
        assertEquals(5, app.view<RecyclerView>(R.id.pro_videos_recycler_view).adapter!!.itemCount)
        assertEquals(View.GONE, app.view<View>(R.id.refresh_layout).visibility)
    }

    @Test
    fun cachedDataSkipsTheDatabase() = AppDriver().use { app ->
        val cached = Gson().fromJson("""{"videos":[${AppDriver.videoJson("CGI_7")}]}""", CGIData::class.java)
        DiskManagerHelper(app.activity).setCGIData(cached)
        val list = openList(app)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, app.view<View>(R.id.refresh_button).visibility)
    }

    @Test
    fun lockedRowOpensGetPro() = AppDriver().use { app ->
        app.serveVideos("CGI_1", "CGI_2", "CGI_3")
        val list = openList(app)
        app.tap(app.row(list, 2))
        assertEquals(R.id.nav_get_pro, app.navController.currentDestination!!.id)
    }

    @Test
    fun notDownloadedRowEnqueuesTheDownloadOnceStorageIsAllowed() = AppDriver().use { app ->
        app.serveVideos("CGI_1", "CGI_2", "CGI_3")
        // Pro mode unlocks row 2 and hides the ad.
        val list = openList(app, pro = true)
        assertEquals(View.GONE, app.row(list, 2).findViewById<View>(R.id.locked_layout).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.adView).visibility)
        // Storage permission is granted before the tap, so confirming the dialog goes straight to
        // a DownloadManager request.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        app.tap(app.row(list, 2))
        // Row 2's clip is not downloaded, so the tap opens an AlertDialog, and its positive button
        // confirms the download.
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        val downloads = shadowOf(app.activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("https://videos.example/CGI_3.mp4", request.uri.toString())
        // The file is saved under the public Documents/HazardPerception/video folder, named after
        // the clip.
        assertTrue(request.destination.path!!.endsWith("Documents/HazardPerception/video/CGI_3.mp4"))
    }

    @Test
    fun refusedStorageShowsTheAlertThatOpensSettings() = AppDriver().use { app ->
        app.serveVideos("CGI_1", "CGI_2", "CGI_3")
        val list = openList(app, pro = true)
        app.tap(app.row(list, 2))
        // No permission was granted here, so confirming the dialog asks for
        // WRITE_EXTERNAL_STORAGE.
        app.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        // The refusal is delivered by calling onRequestPermissionsResult directly, with -1
        // (PackageManager.PERMISSION_DENIED) as the only result. The idle that follows lets the
        // warning alert appear.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        app.idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.activity.getString(R.string.write_external_storage_permission_warning),
            alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        app.tap(alert.getButton(AlertDialog.BUTTON_POSITIVE))
        val settings = shadowOf(app.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The positive button opens this app's details page in system settings.
        assertEquals("package:${app.activity.packageName}", settings.dataString)
    }
}
