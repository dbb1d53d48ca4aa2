// Stand-in (AMG PlayKit, not served): player states, errors, the standard controls' settings and a media item of
// the AMG media server.
package com.streamamg.amg_playkit.models

import com.kaltura.playkit.PKMediaConfig
import com.kaltura.playkit.PKMediaEntry
import com.streamamg.amg_playkit.constants.AMGMediaType

data class AMGPlayKitState(var state: AMGPlayerState, var duration: Long = -1)

data class AMGPlayKitError(var state: AMGPlayerState = AMGPlayerState.Error, var errorCode: Int = 0, var errorMessage: String = "")

enum class AMGPlayerState { Stopped, Playing, Error, Ended, Loaded, Play, Pause, Idle, Loading, Buffering, Ready }

/** Fade-out delay of the controls and the skip times, in milliseconds. */
data class AMGPlayKitStandardControlsConfigurationModel(
    var fadeOutAfter: Long = 5000,
    var skipForwardTime: Long = 5000,
    var skipBackwardTime: Long = 5000,
)

class MediaItem(
    val serverURL: String,
    val partnerID: Int,
    val entryID: String,
    val ks: String?,
    val title: String?,
    val mediaType: AMGMediaType,
) {
    /** The Kaltura media: the entry's HLS manifest on the media server. */
    val mediaConfig: PKMediaConfig = PKMediaConfig().setMediaEntry(PKMediaEntry().also {
        it.id = entryID
        it.name = title
        it.sourceUrl = "$serverURL/p/$partnerID/sp/0/playManifest/entryId/$entryID/format/applehttp/" +
            (if (!ks.isNullOrEmpty()) "ks/$ks/" else "") + "protocol/https/a.m3u8"
    })
}
