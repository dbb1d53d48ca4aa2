// Stand-in for the AMG PlayKit library (com.streamamg:amg-playkit, a view that wraps the Kaltura player; not served
// by any registry). Only the members app/player/VideoPlayerFragment.kt calls: the views it is given, loading the
// Kaltura player (the Kaltura stand-in, which renders nothing) with its analytics and ads plugins, loading a media
// from the AMG media server, the casting URL, the standard controls' settings and the listener that hears play,
// pause, end, state, duration and error events.
package com.streamamg.amg_playkit

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.kaltura.playkit.PKEvent
import com.kaltura.playkit.PlayKitManager
import com.kaltura.playkit.Player
import com.streamamg.amg_playkit.analytics.AMGAnalyticsConfig
import com.streamamg.amg_playkit.constants.AMGAnalyticsService
import com.streamamg.amg_playkit.constants.AMGMediaFormat
import com.streamamg.amg_playkit.constants.AMGMediaType
import com.streamamg.amg_playkit.interfaces.AMGPlayKitListener
import com.streamamg.amg_playkit.models.AMGPlayKitError
import com.streamamg.amg_playkit.models.AMGPlayKitStandardControlsConfigurationModel
import com.streamamg.amg_playkit.models.AMGPlayKitState
import com.streamamg.amg_playkit.models.AMGPlayerState
import com.streamamg.amg_playkit.models.MediaItem
import java.net.URL

class AMGPlayKit : LinearLayout {

    var player: Player? = null
        private set
    lateinit var playerView: LinearLayout
    lateinit var controlsView: View
    lateinit var isLiveImageView: ImageView
    lateinit var logoImageView: ImageView
    var analyticsConfiguration = AMGAnalyticsConfig()
    var listener: AMGPlayKitListener? = null
    var currentMediaItem: MediaItem? = null
    var currentPlayerState: AMGPlayerState = AMGPlayerState.Stopped
    var controlsConfiguration: AMGPlayKitStandardControlsConfigurationModel? = null
        private set
    private var partnerId = 0
    private var orientationActivity: Activity? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Loads the Kaltura player into [playerView] with the plugins of the analytics service (AMG analytics or
     * Youbora) and the ads plugin, and passes its events on to [listener].
     */
    fun createPlayer(context: Context, analytics: AMGAnalyticsConfig? = null) {
        analytics?.let { analyticsConfiguration = it }
        val plugins = LinkedHashMap<String, Any>()
        when (analyticsConfiguration.analyticsService) {
            AMGAnalyticsService.AMGANALYTICS -> {
                PlayKitManager.registerPlugins(context, "AMGAnalyticsPlugin")
                plugins["AMGAnalyticsPlugin"] = analyticsConfiguration
            }
            AMGAnalyticsService.YOUBORA -> {
                PlayKitManager.registerPlugins(context, "youbora")
                plugins["youbora"] = mapOf("accountCode" to analyticsConfiguration.accountCode)
            }
            else -> {}
        }
        PlayKitManager.registerPlugins(context, "ima")
        plugins["ima"] = ""
        val loaded = PlayKitManager.loadPlayer(context, plugins)
        player = loaded
        playerView.addView(loaded.view)
        loaded.addListener(this, PKEvent.Type.stateChanged) { event ->
            val state = when (event.newState) {
                PKEvent.PlayerState.IDLE -> AMGPlayerState.Idle
                PKEvent.PlayerState.LOADING -> AMGPlayerState.Loading
                PKEvent.PlayerState.READY -> AMGPlayerState.Ready
                PKEvent.PlayerState.BUFFERING -> AMGPlayerState.Buffering
                null -> null
            }
            state?.let {
                currentPlayerState = it
                listener?.loadChangeStateOccurred(AMGPlayKitState(it))
            }
        }
        loaded.addListener(this, PKEvent.Type.play) { listener?.playEventOccurred(AMGPlayKitState(AMGPlayerState.Play)) }
        loaded.addListener(this, PKEvent.Type.playing) {
            currentPlayerState = AMGPlayerState.Playing
            listener?.playEventOccurred(AMGPlayKitState(AMGPlayerState.Playing))
        }
        loaded.addListener(this, PKEvent.Type.pause) {
            currentPlayerState = AMGPlayerState.Stopped
            listener?.stopEventOccurred(AMGPlayKitState(AMGPlayerState.Pause))
        }
        loaded.addListener(this, PKEvent.Type.ended) {
            currentPlayerState = AMGPlayerState.Stopped
            listener?.stopEventOccurred(AMGPlayKitState(AMGPlayerState.Ended))
        }
        loaded.addListener(this, PKEvent.Type.durationChanged) { event ->
            currentPlayerState = AMGPlayerState.Loaded
            listener?.durationChangeOccurred(AMGPlayKitState(AMGPlayerState.Loaded, event.value))
        }
        loaded.addListener(this, PKEvent.Type.error) {
            currentPlayerState = AMGPlayerState.Error
            listener?.errorOccurred(AMGPlayKitError(AMGPlayerState.Error))
        }
        loaded.view?.isClickable = false
    }

    fun setPlayKitListener(listener: AMGPlayKitListener) {
        this.listener = listener
    }

    fun addPartnerID(partnerId: Int) {
        this.partnerId = partnerId
    }

    /** Uses the baked-in controls with the given settings (fade-out delay, skip times). */
    fun addStandardControl(config: AMGPlayKitStandardControlsConfigurationModel? = null) {
        controlsConfiguration = config ?: AMGPlayKitStandardControlsConfigurationModel()
        controlsView.visibility = View.GONE
    }

    fun isControlHidden(): Boolean = controlsView.visibility != View.VISIBLE

    fun showControls() {
        controlsView.visibility = View.VISIBLE
    }

    /** Serves the advert of the VAST tag before the media. */
    fun serveAdvert(adTagURL: String) {
        player?.updatePluginConfig("ima", adTagURL)
    }

    /** Loads and plays a media of the AMG media server; needs a partner id above 0. */
    fun loadMedia(serverUrl: String, entryID: String, ks: String? = null, title: String? = null,
                  mediaType: AMGMediaType = AMGMediaType.VOD, startPosition: Long = -1) {
        if (partnerId <= 0) {
            print("Please provide a PartnerID with the request, add a default with 'addPartnerID(partnerID:Int)' or set a default in the initialiser")
            return
        }
        val item = MediaItem(serverUrl, partnerId, entryID, ks, title, mediaType)
        currentMediaItem = item
        val current = player ?: return
        if (startPosition >= 0) item.mediaConfig.startPosition = startPosition / 1000
        if (analyticsConfiguration.analyticsService == AMGAnalyticsService.AMGANALYTICS) {
            current.updatePluginConfig("AMGAnalyticsPlugin", entryID)
        }
        current.prepare(item.mediaConfig)
        current.play()
    }

    /**
     * Gives [completion] the URL a Cast receiver plays for the current media (HLS manifest or MP4), or null when
     * no media is loaded.
     */
    fun castingURL(format: AMGMediaFormat = AMGMediaFormat.HLS, completion: (URL?) -> Unit) {
        val item = currentMediaItem ?: return completion(null)
        val path = when (format) {
            AMGMediaFormat.HLS -> "format/applehttp/${validKS(item.ks)}protocol/https/manifest.m3u8"
            AMGMediaFormat.MP4 -> "format/url/${validKS(item.ks)}protocol/https/video/mp4"
        }
        if (item.serverURL.isEmpty()) return completion(null)
        completion(URL("${item.serverURL}/p/${item.partnerID}/sp/0/playManifest/entryId/${item.entryID}/$path"))
    }

    private fun validKS(ks: String?): String = if (!ks.isNullOrEmpty()) "ks/$ks/" else ""

    /** Follows the device's rotation while enabled (full screen in landscape). */
    fun initialiseSensor(activity: Activity, enable: Boolean) {
        orientationActivity = if (enable) activity else null
        if (enable) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun destroyPlayer() {
        player?.pause()
        if (::playerView.isInitialized) playerView.removeAllViews()
        player?.destroy()
        player = null
        listener = null
        orientationActivity = null
    }
}
