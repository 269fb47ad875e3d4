/*
 * Checks, through AppDriver, the home screen and the screens it leads to. It covers the three menu
 * cards and automatic sign-in, where each card goes, and buying with no store. It also covers the
 * intro clip and the placement of the help screen's circles.
 */
package com.talnotec.perception.test.hazard.practise

import android.content.Intent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.talnotec.perception.test.hazard.practise.session.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun startShowsTheThreeMenuCardsAndSignsIn() {
        // Reset so that the launch itself has to sign in again.
        Session.login = false
        AppDriver().use { app ->
            assertEquals(R.id.nav_home, app.navController.currentDestination!!.id)
            val menu = app.view<RecyclerView>(R.id.menu_recycler_view)
            assertEquals(3, menu.adapter!!.itemCount)
            assertTrue(Session.login)
            // The sign-in message is looked for among the texts currently shown in the window.
            assertTrue(app.shownTexts().contains("Login success!"))
        }
    }

    @Test
    fun eachCardLandsOnItsDestination() {
        // A fresh driver for each card, so every tap starts from home.
        AppDriver().use { app ->
            app.tap(app.row(app.view(R.id.menu_recycler_view), 0))
            assertEquals(R.id.nav_video_list, app.navController.currentDestination!!.id)
        }
        AppDriver().use { app ->
            val mockCard = app.row(app.view(R.id.menu_recycler_view), 1)
            app.tap(mockCard)
            // The second card opens a market: URI with ACTION_VIEW.
            val store = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market", store.data!!.scheme)
            // checkActivities(true) makes later startActivity calls throw when no activity
            // matches. The app answers that with the connection toast and stays on home.
            shadowOf(app.activity.application).checkActivities(true)
            app.tap(mockCard)
            assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.nav_home, app.navController.currentDestination!!.id)
        }
        AppDriver().use { app ->
            app.tap(app.row(app.view(R.id.menu_recycler_view), 2))
            assertEquals(R.id.nav_get_pro, app.navController.currentDestination!!.id)
        }
    }

    @Test
    fun buyingWithNoStoreLeavesTheAppUnpaid() = AppDriver().use { app ->
        app.navController.navigate(R.id.action_nav_home_to_nav_get_pro)
        app.idle()
        // With no store to answer, the tap must leave the pro flag false.
        app.tap(app.view<Button>(R.id.buy_button))
        assertFalse(Session.isProVersion())
        app.tap(app.view(R.id.back_button))
        assertEquals(R.id.nav_home, app.navController.currentDestination!!.id)
    }

    @Test
    fun introScreenPlaysTheNamedClip() = AppDriver().use { app ->
        app.navController.navigate(R.id.action_nav_home_to_nav_videoPrime, bundleOf("videoName" to "intro"))
        app.idle()
        val video = shadowOf(app.view<VideoView>(R.id.video_view))
        assertEquals("android.resource://${app.activity.packageName}/raw/intro", video.videoURIString)
        // START means start() was called on the VideoView right after its URI was set.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun helpScreenPlacesItsSevenCircles() = AppDriver().use { app ->
        app.navController.navigate(R.id.nav_help)
        app.idle()
        val review = app.view<FrameLayout>(R.id.review_view)
        // A fresh layout pass is needed before the circles' count and margins can be read.
        review.requestLayout()
        app.idle()
        assertEquals(7, review.childCount)
        val first = review.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // Margins are fractions of the view's height, truncated to int. At a height of 1000, the
        // first circle sits 489 px from the left and 455 px from the top.
        assertEquals((0.489583333333333 * review.height).toInt(), first.leftMargin)
        assertEquals((0.455555555555556 * review.height).toInt(), first.topMargin)
    }
}
