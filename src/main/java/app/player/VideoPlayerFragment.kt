/*
 * Hosts an AMG PlayKit video player in a fragment. onCreateView reads the fragment arguments,
 * builds and loads the player, and wires the picture-in-picture, full-screen and optional
 * Chromecast controls; it also registers activity listeners that onDestroyView removes again.
 * onResume and onPause resume and pause the player and open and finish a timed video view event
 * keyed by uuid in EventTracker, and onDestroy releases the player and the cast listeners. Full
 * screen moves playerContainer between its original parent and fullScreenContainer, while
 * inFullScreen and restoreFlag track that state across configuration changes. As a VideoCaster it
 * gives cast code the playback position, the cast session, metadata and castUrl.
 */
package app.player

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.net.Uri
import android.os.AsyncTask
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import app.analytics.EventTracker
import analytics.FensatroEventTracker
import cast.video.CastSessionListener
import cast.video.VideoCaster
import listeners.Analytics
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.common.images.WebImage
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.streamamg.amg_playkit.AMGPlayKit
import com.streamamg.amg_playkit.analytics.AMGAnalyticsConfig
import com.streamamg.amg_playkit.constants.AMGMediaFormat
import com.streamamg.amg_playkit.constants.AMGMediaType
import com.streamamg.amg_playkit.models.AMGPlayKitStandardControlsConfigurationModel
import com.streamamg.sdk.core.StreamAMGSDK
import com.streamamg.sdk.core.StreamAPIEnvironment
import com.streamamg.sdk.core.StreamSDKLogLevel
import java.net.URL
import java.util.Objects
import callaza.FirebaseHolder
import uk.co.wellera.R
import app.outline.DimensionUtils

class VideoPlayerFragment : Fragment(), VideoCaster {
    private var sessionId: String? = null
    private var entryId: String? = null
	/**
	 * Assigned only in onCreateView; getPlayKit() before that throws
	 * UninitializedPropertyAccessException, so onDestroy, onPause and onResume depend on the view
	 * having been created.
	 */
	private lateinit var playKit: AMGPlayKit
	private var compactStyle: Boolean = false
    private var partnerId: Int? = null
    private var mediaBase: String? = null
	private var hostActivity: FragmentActivity? = null
	var pipButton: ImageView? = null
	var screenButton: ImageView? = null

	// region Framework Cast
	var castButton: MediaRouteButton? = null
	private var castContext: CastContext? = null
	private var castSession: CastSession? = null
	private var castSessionListener: CastSessionListener? = null
	private var castStateListener: CastStateListener? = null
	private var castEnabled: Boolean = false
	private var castingText: TextView? = null
	/**
	 * HLS manifest URL delivered by playKit.castingURL, or "" when the callback gives null or cast
	 * is disabled; getUuid() returns this value.
	 */
	var castUrl: String = ""
	// endregion

	private var configurationListener: Consumer<Configuration>? = null
	private var pipModeListener: Consumer<PictureInPictureModeChangedInfo>? = null

	/**
	 * System UI flags captured before any full-screen change, so exitFullScreen can put the
	 * original flags back.
	 */
	private var savedUiVisibility: Int? = null
	private var rootView: View? = null
	var playerContainer: FrameLayout? = null
	private var fullScreenContainer: LinearLayout? = null
	/**
	 * Parent that playerContainer had at inflation; exitFullScreen re-adds the container here.
	 */
	private var originalParent: ViewParent? = null
	private var parentLayout: View? = null
	private var inFullScreen = false
	/**
	 * Alternates on each configuration change while in full screen: false re-applies
	 * enterFullScreen and sets it, true only clears it, so layout is redone on every other change.
	 */
	private var restoreFlag = false
	private var fullScreenEnabled = true
	private var vastUrl: String? = null
	/**
	 * Built in onCreateView, e.g. entryId "0_ab12" gives "contentVideoView_Timed 0_ab12"; with no
	 * entry id the template yields "contentVideoView_Timed null".
	 */
	private var uuid: String = ""
	var isInPictureInPicture = false
	/** The key of the running video view event (opened in onResume, finished in onPause). */
	val eventUuid: String
		get() = uuid
	private var videoTitle: String? = null
	private var thumbnailUrl: String? = null
	private var analyticsAccountCode: String? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		rootView = inflater.inflate(R.layout.video_player_custom_fragment, container, false)
		inFullScreen = false
		restoreFlag = false
		savedUiVisibility = requireActivity().window.decorView.systemUiVisibility

		//region Arguments
		hostActivity = activity
		sessionId = arguments?.getString(KEY_SESSION)
		entryId = arguments?.getString(KEY_ENTRY_ID)
		// arguments!! throws when the fragment was created without an arguments bundle, so one is
		// required.
		compactStyle = arguments!!.getBoolean(KEY_UI_COMPACT_STYLE, false)
		// Bundle.getInt returns 0 for a missing key, so partnerId is non-null here and
		// addPartnerID receives 0 in that case.
		partnerId = arguments?.getInt(KEY_PARTNER_ID)
		mediaBase = arguments?.getString(KEY_MEDIA_BASE)
		vastUrl = arguments?.getString(KEY_VAST_URL)
		// An empty VAST URL becomes null, so no advert is requested further down.
		if (vastUrl.isNullOrEmpty()) {
			vastUrl = null
		}
		videoTitle = arguments?.getString(KEY_VIDEO_TITLE)
		thumbnailUrl = arguments?.getString(KEY_THUMBNAIL_URL)
		castEnabled = arguments!!.getBoolean(KEY_ENABLE_CAST, false)
		fullScreenEnabled = arguments!!.getBoolean(KEY_FULLSCREEN_ENABLE, true)
		uuid = "contentVideoView_Timed $entryId"
		// A code already held by this instance from an earlier view creation takes precedence over
		// the argument.
		if (analyticsAccountCode.isNullOrEmpty()) {
			analyticsAccountCode = arguments?.getString(KEY_ANALYTICS_ACCOUNT_CODE)
		}
		//endregion

		configurationListener = Consumer<Configuration> {
			if (!inFullScreen) {
				return@Consumer
			}
			if (!restoreFlag) {
				enterFullScreen()
				restoreFlag = true
				return@Consumer
			} else {
				restoreFlag = false
				return@Consumer
			}
		}
		activity?.addOnConfigurationChangedListener(configurationListener!!)

		pipButton = rootView!!.findViewById(R.id.pip_button)
		if (pipButton != null) {
			pipButton!!.visibility = View.VISIBLE
			// On O and above enters PiP with a 16:9 aspect ratio; on N up to O it uses the
			// parameterless call; below N the click does nothing.
			pipButton!!.setOnClickListener(View.OnClickListener {
			activity?.let {
				// PictureInPictureParams is available only on O or above
				if (VERSION.SDK_INT >= VERSION_CODES.O) {
					val params = PictureInPictureParams
						.Builder()
						.setAspectRatio(Rational(16, 9))
						.build()
					it.enterPictureInPictureMode(params)
				} else if (VERSION.SDK_INT >= VERSION_CODES.N) {
					it.enterPictureInPictureMode()
				}
			}
		})
		}

		// Full screen moves the player's frame out of its place in this view into fullScreenContainer,
		// which fills the view; exitFullScreen puts it back.
		playerContainer = rootView!!.findViewById(R.id.video_container)
		originalParent = playerContainer!!.parent
		parentLayout = rootView
		// Only attached to the layout by enterFullScreen, and only when parentLayout is a
		// RelativeLayout.
		fullScreenContainer = LinearLayout(requireContext()).apply {
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}

		screenButton = rootView!!.findViewById(R.id.screen_button)
		if (screenButton != null) {
			if (!fullScreenEnabled) {
				screenButton?.visibility = View.GONE
			} else {
				screenButton?.setOnClickListener(View.OnClickListener {
					if (!inFullScreen) {
						enterFullScreen()
					} else {
						exitFullScreen()
					}
				})
			}
		}

		//region PLAYKIT INIT
		val playerParentView: View = rootView!!
		// Runs on every view creation against the production environment with all SDK logging
		// enabled.
		StreamAMGSDK.initialise(playerParentView.context, null, null, StreamAPIEnvironment.PRODUCTION)
		StreamAMGSDK.enableLogging(StreamSDKLogLevel.All)

		playKit = playerParentView.findViewById(R.id.playkit)
		val context = playerParentView.context
		// The analytics configuration is set only when an account code is present.
		analyticsAccountCode?.let { AMGAnalyticsConfig(it) }?.let { playKit.analyticsConfiguration = it }
		val inflater = LayoutInflater.from(context)
		// With attachToRoot true, inflate returns playKit itself, so the lookups below search
		// inside playKit.
		val view = inflater.inflate(R.layout.playkit_view, playKit, true)

		playKit.playerView = view.findViewById(R.id.player_view)
		playKit.controlsView = view.findViewById(R.id.standard_controls)
		playKit.isLiveImageView = view.findViewById(R.id.is_live_image_view)
		playKit.logoImageView = view.findViewById(R.id.logo_image_view)

		// Loads the Kaltura player with the analytics plugin of the player's analytics type (AMG analytics or
		// Youbora) and the "ima" ads plugin, and passes the player's events on to the listener set below.
		playKit.createPlayer(context)

		// A tap only reveals hidden controls; visible controls are left to fade out on their own.
		playKit.playerView.setOnClickListener(View.OnClickListener {
			if (playKit.isControlHidden()) {
				playKit.showControls()
			}
		})
		//endregion

		playKit.addPartnerID(partnerId!!)

		if (vastUrl != null) {
			playKit.serveAdvert(vastUrl!!)
		}

		// Standard controls fade out after 2500 ms without interaction.
		playKit.addStandardControl(AMGPlayKitStandardControlsConfigurationModel(fadeOutAfter = 2500L))

		// Media loads only when an entry id was given; mediaBase!! then throws if the media base
		// argument is missing.
		entryId?.let {
			val base = mediaBase!!
			playKit.loadMedia(base, it, sessionId, "", AMGMediaType.VOD)
		}
		//endregion

		playKit.setPlayKitListener(PlayKitEventListener(this))

		//region Setup Chromecast
		if (castEnabled) {
			val castRootView = rootView!!
			val className = arguments?.getString(KEY_CLASS_NAME)
			// Companion field shared by every instance; each cast-enabled view creation overwrites
			// it.
			castClassName = className ?: ""
			castingText = castRootView.findViewById(R.id.casting_text)
			castButton = castRootView.findViewById(R.id.cast_button)
			if (castButton != null) {
				castButton!!.visibility = View.VISIBLE
			}
			castSessionListener = CastSessionListener(this)
			castStateListener = CastStateListener { }

			// Receives the manifest URL to cast, or null when none can be built
			val castUrlCallback: (String?) -> Unit = { mediaUrl -> castUrl = mediaUrl ?: "" }
			// Converts the URL delivered by castingURL to a string and stores it in castUrl.
			playKit.castingURL(AMGMediaFormat.HLS) { url -> castUrlCallback(url?.toString()) }

			if (castButton != null) {
				CastButtonFactory.setUpMediaRouteButton(requireContext(), castButton!!)
				// castContext is obtained only when a cast button exists; without it, onResume and
				// onDestroy skip all listener handling.
				castContext = CastContext.getSharedInstance(requireContext())
			}
		}
		//endregion

		//region Calls from Activity
		pipModeListener = Consumer<PictureInPictureModeChangedInfo> { info ->
			if (info.isInPictureInPictureMode) {
				pipButton?.visibility = View.GONE
			} else {
				pipButton?.visibility = View.VISIBLE
			}
		}
		activity?.addOnPictureInPictureModeChangedListener(pipModeListener!!)
		//endregion

		if (compactStyle) {
			pipButton?.visibility = View.GONE
			screenButton?.visibility = View.GONE
		}

		return rootView
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Without this, the activity would keep calling listeners that reference this fragment's
		// old views after the view is gone.
		configurationListener?.let { activity?.removeOnConfigurationChangedListener(it) }
		pipModeListener?.let { activity?.removeOnPictureInPictureModeChangedListener(it) }
		configurationListener = null
		pipModeListener = null
	}

	override fun onDestroy() {
		super.onDestroy()
		// Turns the player's sensor handling off before the player is destroyed; onResume turns it
		// back on.
		getPlayKit().initialiseSensor(requireActivity(), false)
		getPlayKit().destroyPlayer()
		if (castContext != null) {
			// castContext is set only in the cast setup, which also sets castStateListener, so the
			// !! holds whenever this branch runs.
			castContext!!.removeCastStateListener(castStateListener!!)
		}
		if (castSessionListener != null && castContext != null) {
			castContext!!.sessionManager?.removeSessionManagerListener(castSessionListener!!, CastSession::class.java)
		}
		castSession = null
	}

	override fun onPause() {
		super.onPause()
		val player = getPlayKit().player
		player?.onApplicationPaused()

		//region Fensatro
        val fensatroTracker = FensatroEventTracker.instance
        // Closes the view event that onResume opened under the same uuid.
        if (fensatroTracker.fensatroEnabled) {
            EventTracker.finishEvent(uuid)
        }
		//endregion
	}

	override fun onResume() {
		super.onResume()
		getPlayKit().initialiseSensor(requireActivity(), true)
		val player = getPlayKit().player
		player?.onApplicationResumed()

        //region Fensatro
        val fensatroTracker = FensatroEventTracker.instance
        if (fensatroTracker.fensatroEnabled) {
            val cca = CcaEventData()
            Analytics.populate(cca, "content", "video", "view")
            if (entryId != null) {
                cca.identifier1 = entryId!!
            }
            // Holding EventTracker.lock makes the check and the insert one step: an event still
            // held for this uuid is called with getInSyncDuration(0L) instead of being added a
            // second time.
            synchronized(EventTracker.lock) {
                if (EventTracker.events.containsKey(uuid)) {
                    EventTracker.events[uuid]!!.getInSyncDuration(0L)
                } else {
                    EventTracker.putEvent(uuid, cca)
                }
            }
        }
        //endregion

		//region Firebase
		if (fensatroTracker.firebaseEnabled) {
			val params = Bundle()
			if (entryId != null) {
				params.putString("Entry ID", entryId)
			}
			FirebaseHolder.firebaseAnalytics?.logEvent("content_view_video", params)
		}
		//endregion

		//region Setup Chromecast
		if (castButton == null || castButton!!.visibility == View.GONE) {
			return
		}
		if (castContext != null) {
			castContext!!.addCastStateListener(castStateListener!!)
		}
		if (castSessionListener != null && castContext != null) {
			castContext!!.sessionManager?.addSessionManagerListener(castSessionListener!!, CastSession::class.java)
		}
		// Picks up a session that is already connected, so cast code sees it through
		// getCastSession().
		castSession = castContext?.sessionManager?.currentCastSession
		castSession = CastContext.getSharedInstance(requireContext()).sessionManager.currentCastSession
		//endregion
	}

	/**
	 * Falls back to 0 when the player has not been created.
	 */
	override val position: Long
		get() = getPlayKit().player?.currentPosition ?: 0L

	/**
	 * Returns castUrl, which stays "" until the castingURL callback delivers a URL.
	 */
	override fun getUuid(): String {
		return castUrl
	}

	override fun setCastSession(castSession: CastSession?) {
		this.castSession = castSession
	}

	override fun showPlayer() {
		getPlayKit().visibility = View.VISIBLE
		if (castingText != null) castingText!!.visibility = View.GONE
	}

	override fun getCastSession(): CastSession? {
		return castSession
	}

	override fun buildCastMetadata(): com.google.android.gms.cast.MediaMetadata {
		val metaData = com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE)
		metaData.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, videoTitle ?: "")
		// A missing thumbnail URL becomes an image built from an empty string.
		metaData.addImage(WebImage(Uri.parse(thumbnailUrl ?: "")))
		return metaData
	}

	override fun invalidateMenu() {
		if (hostActivity != null) {
			hostActivity!!.invalidateOptionsMenu()
		}
	}

	override fun finishActivity() {
		if (hostActivity != null) {
			hostActivity!!.finish()
		}
	}

	/**
	 * Bundle keys the caller uses to configure the fragment; castClassName holds the cast class
	 * name read in onCreateView.
	 */
	companion object {
		var castClassName: String = ""

		const val KEY_SESSION = "k-session"
		const val KEY_ENTRY_ID = "entry_id"
		const val KEY_UI_COMPACT_STYLE = "uiCompactStyle"
		const val KEY_PARTNER_ID = "partnerId"
		const val KEY_MEDIA_BASE = "mediabase"
		const val KEY_VAST_URL = "vastURL"
		const val KEY_VIDEO_TITLE = "video_title"
		const val KEY_THUMBNAIL_URL = "thumbnail_url"
		const val KEY_ENABLE_CAST = "enable_cast"
		const val KEY_FULLSCREEN_ENABLE = "enableFullScreen"
		const val KEY_ANALYTICS_ACCOUNT_CODE = "analyticsAccountCode"
		const val KEY_CLASS_NAME = "class_name"
	}

	//region Custom Full Screen auto-fill
	private fun detachPlayer() {
		// Clears every child of playerContainer's current parent, not only playerContainer,
		// leaving the container parentless so it can be added elsewhere.
		if (playerContainer?.parent != null) {
			(playerContainer?.parent as ViewGroup).removeAllViews()
		}
	}

	fun getPlayKit(): AMGPlayKit {
		return playKit
	}

	fun exitFullScreen() {
		inFullScreen = false
		// The !! requires onCreateView to have run, because that is where the saved flags are
		// captured.
		hostActivity?.window?.decorView?.systemUiVisibility = savedUiVisibility!!

		// Only a RelativeLayout parent ever had fullScreenContainer added, so only then is it
		// emptied and removed.
		if (parentLayout is RelativeLayout) {
			fullScreenContainer?.removeAllViews()
			(parentLayout as RelativeLayout).removeView(fullScreenContainer)
		}
		detachPlayer()
		(originalParent as ViewGroup).addView(playerContainer)

		// Walks up the ancestors to the first RelativeLayout that contains container_toolbar, then
		// shows that toolbar again.
		var tempView = rootView!!.parent
		var headerLayout: View? = null
		while (tempView != null) {
			if (tempView is RelativeLayout) {
				headerLayout = tempView.findViewById(R.id.container_toolbar)
				if (headerLayout != null) {
					break
				}
			}
			tempView = tempView.parent
		}

		if (headerLayout != null) {
			headerLayout.visibility = View.VISIBLE
		}
		// Looks the button up again and restores the enter-full-screen icon.
		screenButton = rootView?.findViewById(R.id.screen_button)
		DimensionUtils.setDrawable(screenButton, R.drawable.fullscreen, null)
	}

	fun enterFullScreen() {
		detachPlayer()
		(originalParent as ViewGroup).removeView(playerContainer)
		if (fullScreenContainer != null) {
			fullScreenContainer!!.addView(playerContainer)
		}

		inFullScreen = true
		// Replaces all system UI flags with the full-screen flag; exitFullScreen restores
		// savedUiVisibility.
		hostActivity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

		var tempView = rootView!!.parent
		var headerLayout: View? = null
		while (tempView != null) {
			if (tempView is RelativeLayout) {
				headerLayout = tempView.findViewById(R.id.container_toolbar)
				if (headerLayout != null) {
					break
				}
			}
			tempView = tempView.parent
		}

		if (headerLayout != null) {
			headerLayout.visibility = View.GONE
		}

		// Adds fullScreenContainer if not already added
		if (parentLayout is RelativeLayout) {
			// indexOfChild returns -1 when the container is not a child, so repeated calls do not
			// add it twice.
			if ((parentLayout as RelativeLayout).indexOfChild(fullScreenContainer as View) == -1) {
				(parentLayout as RelativeLayout).addView(fullScreenContainer)
			}
		}

		screenButton = rootView?.findViewById(R.id.screen_button)
		// Switches the button icon to the exit-full-screen drawable.
		DimensionUtils.setDrawable(screenButton, R.drawable.fullscreen_exit, null)
	}
	//endregion
}
