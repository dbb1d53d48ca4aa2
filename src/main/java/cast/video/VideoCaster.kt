package cast.video

import android.content.Context
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession

/**
 * A screen whose video can be cast: it supplies the media to load on the Cast device and reacts when casting
 * starts and stops. CastSessionListener drives it.
 */
interface VideoCaster {

    /** Playback position of the local player, where the Cast device starts. */
    val position: Long

    /** The URL of the media to cast; empty while there is none. */
    fun getUuid(): String

    fun setCastSession(castSession: CastSession?)

    fun getCastSession(): CastSession?

    /** Title and image for the Cast device and its notification. */
    fun buildCastMetadata(): MediaMetadata

    /** Shows the local player again. */
    fun showPlayer()

    /** Redraws the screen's menu, where the Cast state shows. */
    fun invalidateMenu()

    fun finishActivity()

    /** The context to start screens from (a fragment's or an activity's own). */
    fun getContext(): Context?

    /** The session the caster holds. */
    var session: CastSession?
        get() = getCastSession()
        set(value) = setCastSession(value)

    val currentSession: CastSession?
        get() = getCastSession()

    val mediaUrl: String
        get() = getUuid()

    val mediaMetadata: MediaMetadata
        get() = buildCastMetadata()

    val currentPosition: Long
        get() = position

    /** A Cast session has started or resumed: the menu shows the new state. */
    fun startCasting() {
        invalidateMenu()
    }

    /** The Cast session has ended: the local player comes back. */
    fun stopCasting() {
        showPlayer()
        invalidateMenu()
    }

    /** Plays the media loaded on the Cast device. */
    fun startPlayback() {
        currentSession?.remoteMediaClient?.play()
    }
}

/** [VideoCaster.getContext] as a property. */
val VideoCaster.context: Context?
    get() = getContext()
