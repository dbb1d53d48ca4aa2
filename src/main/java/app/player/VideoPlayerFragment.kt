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
import fensatro.setEventType
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.common.images.WebImage
import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.streamamg.amg_playkit.AMGPlayKit
import java.net.URL
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import callaza.FirebaseHolder
import uk.co.wellera.R
import app.outline.DimensionUtils

/**
 * Hosts the video player and implements VideoCaster, supplying position, metadata and cast URL for
 * casting.
 */
class VideoPlayerFragment : Fragment(), VideoCaster {
    private var sessionId: String? = null
    private var entryId: String? = null
	private lateinit var playKit: AMGPlayKit
	private var compactStyle: Boolean = false
    private var partnerId: Int? = null
    private var mediaBase: String? = null
	private var hostActivity: FragmentActivity? = null
	private var pipButton: ImageView? = null
	private var screenButton: ImageView? = null

	// region Framework Cast
	private var castButton: MediaRouteButton? = null
	private var castContext: CastContext? = null
	private var castSession: CastSession? = null
	private var castSessionListener: CastSessionListener? = null
	private var castStateListener: CastStateListener? = null
	private var castEnabled: Boolean = false
	private var castingText: TextView? = null
	private var castUrl: String = ""
	private val executor: ExecutorService = Executors.newSingleThreadExecutor()
	// endregion

	private var savedUiVisibility: Int? = null
	private var rootView: View? = null
	private var playerContainer: FrameLayout? = null
	private var fullScreenContainer: LinearLayout? = null
	private var originalParent: ViewParent? = null
	private var parentLayout: View? = null
	private var inFullScreen = false
	private var restoreFlag = false
	private var fullScreenEnabled = true
	private var vastUrl: String? = null
	private var uuid: String = ""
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
		// Requires arguments; a fragment created without a Bundle throws here.
		compactStyle = arguments!!.getBoolean(KEY_UI_COMPACT_STYLE, false)
		// getInt yields 0 when the key is absent. A partner id of 0 skips the media request below
		// and only prints a message.
		partnerId = arguments?.getInt(KEY_PARTNER_ID)
		mediaBase = arguments?.getString(KEY_MEDIA_BASE)
		vastUrl = arguments?.getString(KEY_VAST_URL)
		// An empty VAST URL becomes null, so the ad config below is added only for a real URL.
		if (vastUrl.isNullOrEmpty()) {
			vastUrl = null
		}
		videoTitle = arguments?.getString(KEY_VIDEO_TITLE)
		thumbnailUrl = arguments?.getString(KEY_THUMBNAIL_URL)
		castEnabled = arguments!!.getBoolean(KEY_ENABLE_CAST, false)
		fullScreenEnabled = arguments!!.getBoolean(KEY_FULLSCREEN_ENABLE, true)
		// The same key opens the analytics event in onResume and finishes it in onPause. A null
		// entryId gives a key ending in "null".
		uuid = "contentVideoView_Timed $entryId"
		// Taken from arguments only when not already set, so a value kept by this instance
		// survives view recreation.
		if (analyticsAccountCode.isNullOrEmpty()) {
			analyticsAccountCode = arguments?.getString(KEY_ANALYTICS_ACCOUNT_CODE)
		}
		//endregion

		activity?.addOnConfigurationChangedListener(Consumer<Configuration> {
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
		})

		pipButton = rootView!!.findViewById(R.id.pip_button)
		if (pipButton != null) {
			pipButton!!.visibility = View.VISIBLE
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

		screenButton = rootView!!.findViewById(R.id.screen_button)
		if (screenButton != null) {
			// With full screen disabled the button is hidden and gets no click listener.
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
		val amgPlayer = d4.a_2.a_3.b.value as d4.a_2
		amgPlayer.c(playerParentView.context, null, null, e4.a_2.PRODUCTION)
		amgPlayer.a(e4.b_2.All)

		playKit = playerParentView.findViewById(R.id.playkit)
		val context = playerParentView.context
		analyticsAccountCode?.let { v3.a_2(it) }?.let { playKit.setAnalyticsConfiguration(it) }
		val inflater = LayoutInflater.from(context)
		val view = inflater.inflate(R.layout.playkit_view, playKit, true)

		playKit.setPlayerView(view.findViewById(R.id.player_view))
		playKit.setControlsView(view.findViewById(R.id.standard_controls))
		playKit.setLiveImageView(view.findViewById(R.id.is_live_image_view))
		playKit.setLogoImageView(view.findViewById(R.id.logo_image_view))

		val gson = GsonBuilder().create()

		val httpClient = l7.y_2(l7.y_2.a_2())
		val retrofitBuilder = id.b0_2.b_2()
		retrofitBuilder.d.add(jd.a_2.c(gson))
		val url = "https://open.http.mp.streamamg.com"
		retrofitBuilder.b(url)
		retrofitBuilder.b = httpClient
		playKit.retroFitInstance = retrofitBuilder.c()
		playKit.setLiveAPI(playKit.retroFitInstance.b(b4.b_2::class.java) as b4.b_2)
		playKit.setContextDataAPI(playKit.retroFitInstance.b(b4.a_2::class.java) as b4.a_2)
		playKit.setTracksAPI(playKit.retroFitInstance.b(b4.c::class.java) as b4.c)
		playKit.n()

		//region Plugins
		val plugins = HashMap<String, Any?>()

		// Only one analytics plugin is registered, chosen by the player's analytics type; "ima" is
		// added for every type.
		when (playKit.J.a) {
			x3.a_2.AMGANALYTICS -> {
				g2.t_2.a(context, v3.f_2.A)

				val config = v3.h_2()
				config.b = 0
				config.a = 0
				config.g = playKit.J.c
				config.d = playKit.g
				config.e = playKit.h
				config.f = playKit.i

				plugins["kava"] = config
			}
			x3.a_2.YOUBORA -> {
				val youboraFactory = r2.p_2.m
				g2.t_2.a(context, youboraFactory)
				val youboraConfigs = playKit.p()
				plugins["youbora"] = youboraConfigs
			}
			else -> {
				// NONE
			}
		}

		val adsFactory = o2.h_2.P

		g2.t_2.a(context, adsFactory)
		val adsConfig = AMGPlayKit.k("")

		plugins["ima"] = adsConfig

		j2.w_2.d(context)

		// Device capabilities are only re-checked when the build fingerprint changed
		if (g2.t_2.a && !g2.h_2.g) {
			// A matching stored fingerprint marks the check done. Otherwise the re-check runs on
			// AsyncTask's executor, off the main thread.
			val sharedPreferences = context.getSharedPreferences("PKDeviceCapabilities", 0)
			val fingerprint = sharedPreferences.getString("Build.FINGERPRINT", null)
			if (g2.h_2.f == fingerprint) {
				g2.h_2.g = true
			} else {
				AsyncTask.execute(androidx.constraintlayout.motion.widget.a_2(19, context, sharedPreferences))
			}
		}

		val player = com.kaltura.playkit.i_2(context)
		var pluginConfig: g2.v_2? = null

		val appContext = player.b
		val controller = j2.g0_2(appContext)
		player.e = controller

		val webpageUrl = Uri.Builder().scheme("app").authority(appContext.packageName).toString()
		val playerSettings: j2.k0_2 = controller.d
		val interceptorUrl = if (playerSettings != null && playerSettings.q != null && TextUtils.isEmpty(webpageUrl)) playerSettings.q.a() else webpageUrl
		playerSettings.q = q2.a_2(controller, interceptorUrl)

		val resolverController = player.e
		val resolverUrl = Uri.Builder().scheme("app").authority(appContext.packageName).toString()
		resolverController.d.r = q2.b_2(resolverController, resolverUrl)

		val messageBus = player.c_3
		Objects.requireNonNull(messageBus)
		player.e.q = androidx.constraintlayout.core.state.a_2(messageBus, 12)

		val loadController = player.e
		// Each key must have a registered factory. Keys without one are logged and skipped. Only
		// the first plugin that returns a non-null config sets pluginConfig.
		for ((key, value) in plugins) {
			val factory = g2.t_2.b[key] as g2.n_2.a_2?
			val plugin: g2.n_2? = factory?.a()

			if (plugin != null) {
				plugin.e(loadController, value, messageBus, appContext)
			}

			if (plugin == null) {
				com.kaltura.playkit.i_2.g.f("Plugin not found: $key")
				continue
			}

			val config = plugin.a()
			if (config != null && pluginConfig == null) {
				pluginConfig = config
			}

			val pluginDescriptor = g2.b_2(plugin)
			player.d[key] = pluginDescriptor
		}

		player.e.t = pluginConfig
		player.a = loadController

		playKit.c_3 = player
		playKit.getPlayerView().addView(player.getView())

		player.b(playKit, com.kaltura.playkit.h_2.p_2::class.java, u3.a_2(playKit, 0))
		player.b(playKit, com.kaltura.playkit.h_2.e::class.java, u3.b_2(playKit, 0))
		player.d(playKit, com.kaltura.playkit.h_2.f, u3.c(playKit, 0))
		player.d(playKit, com.kaltura.playkit.h_2.g, u3.d_2(playKit, 0))
		player.d(playKit, com.kaltura.playkit.h_2.e, u3.a_2(playKit, 1))
		player.d(playKit, com.kaltura.playkit.h_2.c, u3.b_2(playKit, 1))
		player.b(playKit, com.kaltura.playkit.h_2.d_2::class.java, u3.c(playKit, 1))
		player.b(playKit, com.kaltura.playkit.h_2.m_2::class.java, u3.d_2(playKit, 1))

		player.b(playKit, com.kaltura.playkit.h_2.t_2::class.java, u3.a_2(playKit, 2))

		// The inner player view is made non-clickable so taps reach playerView, whose listener
		// only shows hidden controls.
		player.getView()?.isClickable = false
		(player.getSettings() as j2.k0_2).a = true
		playKit.getPlayerView().setOnClickListener(View.OnClickListener {
			if (playKit.isControlHidden()) {
				playKit.showControls()
			}
		})
		//endregion

		playKit.e = partnerId!!

		if (vastUrl != null) {
			playKit.c_3?.f(AMGPlayKit.k(vastUrl!!), "ima")
		}

		val defaultData = a4.a_2()
		val configsData = a4.c(false, 0L, 0L, 2500L, defaultData.a, true, false, defaultData.b, defaultData.c, true, false,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false)
		playKit.f = true
		playKit.n()
		playKit.getControlsView().f(configsData)
		playKit.l = configsData.d
		playKit.q = configsData.h
		playKit.r = configsData.i

		// A media request is made only with an entryId; mediaBase is then required and partnerId
		// must be above 0.
		entryId?.let {
			val base = mediaBase!!
			val mediaType = x3.d_2.VOD
			val requestPartnerId = playKit.e
			if (requestPartnerId > 0) {
				playKit.m(a4.g_2(base, requestPartnerId, it, sessionId, "", mediaType), mediaType, -1L)
			} else {
				print("Please provide a PartnerID with the request, add a default with 'addPartnerID(partnerID:Int)' or set a default in the initialiser")
			}
		}
		//endregion

		playKit.setPlayKitListener(PlayKitEventListener(this))

		//region Setup Chromecast
		if (castEnabled) {
			val castRootView = rootView!!
			val className = arguments?.getString(KEY_CLASS_NAME)
			// castClassName lives in the companion object, so the last fragment that sets up
			// casting overwrites it for all instances.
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
			val format = x3.c.HLS
			playKit.t = castUrlCallback
			playKit.u = null
			val request = playKit.C
			if (request != null) {
				when (format.ordinal) {
					1 -> {
						val manifestUrl = URL("${request.a_5}/p/${request.b}/sp/0/playManifest/entryId/${request.c}/format/applehttp/" +
							AMGPlayKit.o(request.d, false) + "protocol/https/manifest.m3u8")
						if (!request.a_5.isNullOrEmpty() && !manifestUrl.toString().isNullOrEmpty()) {
							playKit.j(manifestUrl.toString())
						} else {
							castUrlCallback(null)
						}
					}
					0 -> {
						val manifestUrl = URL("${request.a_5}/p/${request.b}/sp/0/playManifest/entryId/${request.c}/format/url/" +
							AMGPlayKit.o(request.d, false) + "protocol/https/video/mp4")
						if (!request.a_5.isNullOrEmpty() && !manifestUrl.toString().isNullOrEmpty()) {
							playKit.j(manifestUrl.toString())
						} else {
							castUrlCallback(null)
						}
					}
					else -> {}
				}
			}

			if (castButton != null) {
				CastButtonFactory.setUpMediaRouteButton(requireContext(), castButton!!)
				// castContext is set only when a cast button exists. Without it, onResume and
				// onDestroy skip listener registration and removal.
				castContext = CastContext.getSharedInstance(requireContext(), executor).result
			}
		}
		//endregion

		//region Calls from Activity
		activity?.addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> { info ->
			if (info.isInPictureInPictureMode) {
				pipButton?.visibility = View.GONE
			} else {
				pipButton?.visibility = View.VISIBLE
			}
		})
		//endregion

		if (compactStyle) {
			pipButton?.visibility = View.GONE
			screenButton?.visibility = View.GONE
		}

		return rootView
	}

	/**
	 * Releases the player. Cast listeners are removed only when a CastContext was obtained.
	 */
	override fun onDestroy() {
		super.onDestroy()
		getPlayKit().l(requireActivity(), false)
		getPlayKit().i()
		if (castContext != null) {
			castContext!!.removeCastStateListener(castStateListener!!)
		}
		if (castSessionListener != null && castContext != null) {
			castContext!!.sessionManager?.removeSessionManagerListener(castSessionListener!!, CastSession::class.java)
		}
		castSession = null
	}

	/**
	 * Pauses playback and closes the analytics event opened in onResume.
	 */
	override fun onPause() {
		super.onPause()
		val player = getPlayKit().c_3
		player?.C()

		//region Fensatro
        val fensatroTracker = FensatroEventTracker.instance
        if (fensatroTracker.fensatroEnabled) {
            EventTracker.finishEvent(uuid)
        }
		//endregion
	}

	override fun onResume() {
		super.onResume()
		getPlayKit().l(requireActivity(), true)
		val player = getPlayKit().c_3
		player?.E()

        //region Fensatro
        val fensatroTracker = FensatroEventTracker.instance
        if (fensatroTracker.fensatroEnabled) {
            val cca = CcaEventData()
            cca.setEventType("content", "video", "view")
            if (entryId != null) {
                cca.setIdentifier1(entryId!!)
            }
            // Held under EventTracker.lock so check and insert are one step. A resume after a
            // pause reuses the event stored under uuid instead of adding another.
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
		castSession = castContext?.sessionManager?.currentCastSession
		castSession = CastContext.getSharedInstance(requireContext(), executor).result.sessionManager.currentCastSession
		//endregion
	}

	/**
	 * Reports 0 when no player is attached.
	 */
	override val position: Long
		get() = getPlayKit().c_3?.h() ?: 0L

	/**
	 * Returns the cast manifest URL, not the uuid field. It stays empty until castUrlCallback
	 * receives a non-null URL.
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
		// Removes every child of playerContainer's parent, not only playerContainer. The call does
		// nothing while playerContainer has no parent.
		if (playerContainer?.parent != null) {
			(playerContainer?.parent as ViewGroup).removeAllViews()
		}
	}

	fun getPlayKit(): AMGPlayKit {
		return playKit
	}

	fun exitFullScreen() {
		inFullScreen = false
		// Restores the flags read in onCreateView, so this must not run before that.
		hostActivity?.window?.decorView?.systemUiVisibility = savedUiVisibility!!

		if (parentLayout is RelativeLayout) {
			fullScreenContainer?.removeAllViews()
			(parentLayout as RelativeLayout).removeView(fullScreenContainer)
		}
		detachPlayer()
		(originalParent as ViewGroup).addView(playerContainer)

		// Walks up the ancestors to the first RelativeLayout that contains container_toolbar.
		// Without one, no header is touched.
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
		// Looked up again from rootView, then the icon is switched back to the enter-full-screen
		// drawable.
		screenButton = rootView?.findViewById(R.id.screen_button)
		DimensionUtils.setDrawable(screenButton, R.drawable.fullscreen, null)
	}

	/**
	 * The player is detached before it is added to fullScreenContainer, because Android throws
	 * IllegalStateException when a view that still has a parent is added elsewhere.
	 */
	fun enterFullScreen() {
		detachPlayer()
		(originalParent as ViewGroup).removeView(playerContainer)
		if (fullScreenContainer != null) {
			fullScreenContainer!!.addView(playerContainer)
		}

		inFullScreen = true
		// Replaces all system UI flags with SYSTEM_UI_FLAG_FULLSCREEN; exitFullScreen puts back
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
			// An index of -1 means the container is not yet a child. Adding it twice would throw,
			// so repeated calls leave it in place.
			if ((parentLayout as RelativeLayout).indexOfChild(fullScreenContainer as View) == -1) {
				(parentLayout as RelativeLayout).addView(fullScreenContainer)
			}
		}

		screenButton = rootView?.findViewById(R.id.screen_button)
		DimensionUtils.setDrawable(screenButton, R.drawable.fullscreen_exit, null)
	}
	//endregion
}
