/*
 * On the first remote status update after a cast load, it opens ExpandedControlsActivity from the
 * caster's context, unregisters itself so later updates do not reopen that screen, then starts
 * playback on the caster.
 */
package cast.video

import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import othermedia.android.clubcastbase.ui.video.cast.ExpandedControlsActivity

class CastStatusCallback(val listener: CastSessionListener, val remoteClient: RemoteMediaClient) : RemoteMediaClient.Callback() {
    override fun onStatusUpdated() {
        val intent = Intent(listener.caster.context, ExpandedControlsActivity::class.java)

        ContextCompat.startActivity(listener.caster.context!!, intent, null)
        remoteClient.unregisterCallback(this)
        listener.caster.startPlayback()
    }
}
