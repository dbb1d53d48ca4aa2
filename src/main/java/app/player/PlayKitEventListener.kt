package app.player

import analytics.FensatroEventTracker
import app.analytics.EventTracker
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState

/**
 * Hears the player of [fragment]: local playback shows the player view, and a pause or the end of the media stops
 * the clock of the running video view event (it resumes with the screen, as after picture-in-picture).
 */
class PlayKitEventListener(private val fragment: VideoPlayerFragment) : AMGPlayKitListener {

    override fun playEventOccurred(state: AMGPlayKitState) {
        if (state.state == AMGPlayerState.Playing) {
            fragment.showPlayer()
        }
    }

    override fun stopEventOccurred(state: AMGPlayKitState) {
        if (FensatroEventTracker.instance.fensatroEnabled) {
            EventTracker.stopRunningEvent(fragment.eventUuid)
        }
    }
}
