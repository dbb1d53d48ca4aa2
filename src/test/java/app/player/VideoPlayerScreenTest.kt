/*
 * Runs the video player screen and its fragment under Robolectric. The first test starts the
 * club's player activity with a session key and entry id, then checks the media item the player
 * kit built, that playback and the view event follow the activity's pause and resume, and that
 * reaching the media's end sets the event's duration. The second hosts the fragment in a bare
 * activity and checks that the screen button moves the video frame into a new parent with
 * full-screen system UI, and back. Tracking is switched off after each test because the tracker is
 * a shared singleton.
 */
package app.player

import analytics.FensatroEventTracker
import analytics2.AnalyticsInitializer
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import uk.co.wellera.R
import uk.co.wellera.ui.video.VideoPlayerCustomActivity

@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenTest {

    @After
    fun trackingOff() {
        // The tracker instance outlives the test, so leaving it enabled would carry over into
        // later tests.
        FensatroEventTracker.instance.fensatroEnabled = false
    }

    @Test
    fun playerScreenPlaysTheEntryAndReportsPausePlayAndEnd() {
        val app = RuntimeEnvironment.getApplication()
        // The analytics code is given the application before tracking is enabled and the screen
        // starts.
        AnalyticsInitializer.appContext = app
        FensatroEventTracker.instance.fensatroEnabled = true
        val intent = Intent(app, VideoPlayerCustomActivity::class.java)
            .putExtra("k-session", "ks-42").putExtra("entry_id", "0_v1")
        val controller = Robolectric.buildActivity(VideoPlayerCustomActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.video_frame) as VideoPlayerFragment
        val kit = fragment.getPlayKit()
        val player = kit.player!!

        // The entry plays with the session key, under the club's partner id, from the media server.
        val media = kit.currentMediaItem!!
        assertEquals("0_v1", media.entryID)
        assertEquals("ks-42", media.ks)
        // Only entry id and session key come from the intent; partner id and server URL come from
        // the screen itself.
        assertEquals(3001524, media.partnerID)
        assertEquals("https://open.http.mp.streamamg.com", media.serverURL)
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, kit.visibility)
        // A running view event is registered under the fragment's uuid once playback has started.
        assertNotNull(EventTracker.events[fragment.eventUuid])

        // Leaving the screen pauses playback and stores the view event; coming back resumes both.
        controller.pause()
        assertFalse(player.isPlaying)
        // Pausing removes the event from the live map.
        assertFalse(EventTracker.events.containsKey(fragment.eventUuid))
        controller.resume()
        assertTrue(player.isPlaying)

        // The end of the media stops the clock of the running view event.
        val event = EventTracker.events[fragment.eventUuid]!!
        // Moving the event's start back by 30 makes the elapsed time at least 30 without waiting
        // on the clock, which the duration check at the end relies on.
        event.date = event.date!! - 30
        // With the entry's duration set to 90 000, seeking to 90 000 puts the player at the end of
        // the media.
        media.mediaConfig.mediaEntry.duration = 90_000
        player.seekTo(90_000)
        assertFalse(player.isPlaying)
        assertTrue(event.duration!! >= 30)
    }

    @Test
    fun theFullScreenButtonTakesThePlayerToFullScreenAndBack() {
        // The club's player screen turns full screen off; a screen that leaves it on shows the button.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An empty arguments bundle runs the fragment with its defaults, which leave full screen
        // on.
        val fragment = VideoPlayerFragment().apply { arguments = Bundle() }
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val fragmentView = fragment.view as ViewGroup
        val frame = fragmentView.findViewById<View>(R.id.video_container)
        val decor = screen.window.decorView
        val uiFlags = decor.systemUiVisibility

        fragmentView.findViewById<View>(R.id.screen_button).performClick()
        // After the first click the frame sits in a new container inside the fragment view, not
        // directly in the fragment view.
        assertNotSame(fragmentView, frame.parent)
        assertSame(fragmentView, frame.parent.parent)
        // Full screen sets the system UI flags to exactly SYSTEM_UI_FLAG_FULLSCREEN.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.systemUiVisibility)

        fragmentView.findViewById<View>(R.id.screen_button).performClick()
        assertSame(fragmentView, frame.parent)
        // The second click puts the frame back and restores the flags saved before the first
        // click.
        assertEquals(uiFlags, decor.systemUiVisibility)
    }
}
