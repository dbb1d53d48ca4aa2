/*
 * Keeps a VideoCaster in step with Cast session events. A started or resumed session is stored on
 * the caster and casting starts; only a fresh start also loads the caster's media on the receiver
 * at the caster's current position, and attaches a CastStatusCallback that takes over once the
 * receiver reports status. An ended session stops casting, and clears the caster's session only if
 * it is the current one. The other lifecycle callbacks do nothing.
 */
package cast.video

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * @param caster The video caster whose session state this listener updates.
 */
class CastSessionListener(val caster : VideoCaster) : SessionManagerListener<CastSession> {

    override fun onSessionEnding(session: CastSession) {

    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        caster.session = session
        caster.startCasting()
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {

    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {

    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {

    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        caster.session = session
        caster.startCasting()

        // Prepare the media load request
        val mediaInfo = MediaInfo.Builder(caster.mediaUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("video/mp4")
                .setMetadata(caster.mediaMetadata)
                .build()

        // The callback is registered before load so the first status update the load causes is not
        // missed; with no remote client both calls are skipped.
        val remoteMediaClient = caster.currentSession?.remoteMediaClient
        remoteMediaClient?.registerCallback(CastStatusCallback(this, remoteMediaClient))
        remoteMediaClient?.load(MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setCurrentTime(caster.currentPosition)
                .build())

    }

    override fun onSessionStarting(session: CastSession) {

    }

    override fun onSessionStartFailed(p0: CastSession, p1: Int) {

    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        if (session === caster.currentSession) {
            caster.session = null
        }
        caster.stopCasting()
    }
}
