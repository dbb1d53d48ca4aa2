/*
 * Runs the match-centre screen for one match: a tabbed pager of fragments, a collapsing header
 * bound to the match, and handling for videos picked in child fragments. onCreate resolves the
 * match id, builds and sizes the pager, and attaches header pre-draw and scroll helpers. It then
 * subscribes to two sources on the main thread. One is the stream store's match observable, keyed
 * by fensatroMatchId. The other is the repository's per-match BehaviorSubject, keyed by matchId.
 * The view references and scroll numbers are public fields, so the helper objects given this
 * activity can reach them. onResume logs a screen view, onStart and onStop register and unregister
 * with EventBus, and onDestroy disposes the repository subscription.
 */
package uk.co.wellera.ui.match_centre

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import analytics.FensatroEventTracker
import app.fensatro.model.DatumUpdate
import app.commentary.CommentaryFragment
import app.content.MatchRepository2
import app.content.StreamManager
import app.peltavio.adapter.FeedNavigationActivity
import app.garremex.IgnoreErrorFunction
import app.garremex.MatchErrorFunction
import app.garremex.MatchPagerAdapter
import app.garremex.MatchSelectedFunction
import app.garremex.MatchUpdateFunction
import app.garremex.GarremexCompleteAction
import app.garremex.GarremexLayoutListener
import app.garremex.GarremexScrollListener
import app.ui.FixtureCardBinder
import app.ui.PlaybackEntryLauncher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import events.MessageEvent
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import listeners.Analytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import callaza.FirebaseHolder
import observers.CallbackObserver
import schedulers.SchedulerProvider
import uk.co.wellera.R
import uk.co.wellera.ui.video.BaseVideoFragment
import uk.co.wellera.ui.video.VideoCategoryActivity

class GarremexActivity : FeedNavigationActivity(), CommentaryFragment.CommentaryListener,
    BaseVideoFragment.OnVideoListFragmentInteractionListener {
    var headerHelper: FixtureCardBinder? = null
    private var playerController: PlaybackEntryLauncher? = null
    var pageIndex = 0

    var pagerHeightOffset = 0f
    var scrollOffsetStart = 0f
    var scrollOffsetEnd = 0f
    var scrollRatio = 0f
    var sponsorView: CcImageView? = null
    private var dataStore: StreamManager? = null
    var headerHeight = 0f
    var lastOffset = 0f
    private lateinit var self: GarremexActivity
    var constraintLayout: View? = null
    var separatorTwo: View? = null
    var separator: View? = null
    var appBar: AppBarLayout? = null
    var homeCrest: ImageView? = null
    var awayCrest: ImageView? = null
    var logo: ImageView? = null
    var headerContainer: View? = null
    var backgroundWave: ImageView? = null
    var logoContainer: View? = null
    var tabs: View? = null
    var ctaContainer: View? = null
    var timeContainer: View? = null

    private var matchRepository: MatchRepository2? = null
    private var matchSubscription: Disposable? = null

    private var matchId: String? = ""
    private var fensatroMatchId: String? = ""

    init {
        // Created once per activity; the instance is not kept
        InitMarker()
    }

    /**
     * The incoming string packs a category id and its name around "#@@#"; for example,
     * "12#@@#Goals" opens category "12" named "Goals". If the separator is missing, both halves
     * are the whole string, and a null id opens nothing.
     */
    override fun onVideoIdSelected(idItem: String?) {
        if (idItem != null) {
            val idString = idItem.substringBefore("#@@#")
            val title = idItem.substringAfter("#@@#")
            val intent = Intent(this, VideoCategoryActivity::class.java)
            intent.putExtra("video_category_id", idString)
            intent.putExtra("video_category_name", title)
            startActivity(intent)
        }
    }

    /**
     * Only codes 1 (pair) and 3 (single) are handled, and any other code is ignored. An item
     * without a media entry id returns before playback or logging. With a null playerController
     * nothing plays, but the link is still logged.
     */
    override fun onItemSelected(item: DatumUpdate) {
        val vId: String
        val title: String?

        when (item.code) {

            1 -> {
                // Code 1 must come with a PairDatumUpdate, and code 3 below with a
                // SingleDatumUpdate, or the cast throws.
                val pair = item as DatumUpdate.PairDatumUpdate
                val fensatroItem = pair.datum
                if (fensatroItem.mediaData == null || fensatroItem.mediaData.entryId == null) {
                    return
                }
                vId = fensatroItem.mediaData.entryId
                playerController?.playEntry(vId)

                title = fensatroItem.metaData?.title
            }
            3 -> {
                val single = item as DatumUpdate.SingleDatumUpdate
                val fensatroItem = single.datum
                if (fensatroItem.mediaData == null || fensatroItem.mediaData.entryId == null) {
                    return
                }
                vId = fensatroItem.mediaData.entryId
                playerController?.playEntry(vId)
                title = fensatroItem.metaData?.title
            }
            else -> {
                return
            }
        }
        FensatroEventTracker.instance.logMatchVideoLink(vId, title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_center)

        setSupportActionBar(findViewById(R.id.toolbar))
        // `self` must be set before the getInstance calls and the FixtureCardBinder below use it.
        self = this
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Match Centre"

        matchRepository = MatchRepository2.getInstance(self)
        dataStore = StreamManager.getInstance(self)

        headerHelper = FixtureCardBinder(self)
        // Missing extras become "", so matchId and fensatroMatchId both hold strings from here on.
        matchId = intent.getStringExtra("match_id") ?: ""
        fensatroMatchId = intent.getStringExtra("fensatro_match_id") ?: ""

        // With no "match_id" extra, the id is looked up from the fensatro id. It falls back to ""
        // if the store or the lookup yields null.
        if (matchId?.isEmpty() == true){
            val id = intent.getStringExtra("fensatro_match_id") ?: ""
            matchId = matchRepository?.store?.getFensatroId(id) ?: ""
        }

        // The adapter gets both ids. The stream below is keyed by fensatroMatchId and the
        // repository lookups by matchId.
        val pagerAdapter =
            MatchPagerAdapter(
                this,
                matchId,
                fensatroMatchId,
                supportFragmentManager
            )

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = pagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        tabLayout.setupWithViewPager(viewPager)

        val displayMetrics = resources.displayMetrics

        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        val layoutParams = viewPager.layoutParams
        // The pager gets the full screen height minus the minimum header height; for example, 1920
        // px minus a 200 px header gives 1720 px.
        layoutParams.height = height - resources.getDimension(R.dimen.match_center_min_header_height).toInt()
        viewPager.layoutParams = layoutParams
        playerController = PlaybackEntryLauncher(this)

        constraintLayout = findViewById(R.id.constraintLayout)
        backgroundWave = findViewById(R.id.background_wave)
        sponsorView = findViewById(R.id.iw_sponsor)
        val tableChevron = findViewById<View>(R.id.iw_chevron)
        tableChevron.visibility = View.GONE

        appBar = findViewById<View>(R.id.appbar) as AppBarLayout
        homeCrest = findViewById<View>(R.id.iw_crest_home) as ImageView
        awayCrest = findViewById<View>(R.id.iw_crest_away) as ImageView
        logo = findViewById<View>(R.id.iw_logo) as ImageView
        ctaContainer = findViewById(R.id.view_buttons_cta_container)
        headerContainer = findViewById(R.id.container_header)
        logoContainer = findViewById(R.id.container_logo)
        separator = findViewById(R.id.separator)
        separatorTwo = findViewById(R.id.separator_2)
        timeContainer = findViewById(R.id.container_time)
        tabs = findViewById(R.id.tabs)
        val dateLabel = findViewById<View>(R.id.lv_date) as LabelView
        val venueLabel = findViewById<View>(R.id.lv_venue) as LabelView


        val treeObserver = headerContainer?.viewTreeObserver
        // The header's pre-draw and offset listeners get the activity itself, through which they
        // can reach the view and scroll fields above.
        treeObserver?.addOnPreDrawListener(GarremexLayoutListener(this))

        val listener = GarremexScrollListener(this)
        appBar?.addOnOffsetChangedListener(listener)

        dataStore?.let { store ->
            val streamStore = store.store
            // fetchMatch is called while holding the stream store's monitor.
            val matchObservable = synchronized(streamStore) {
                streamStore.fetchMatch(fensatroMatchId)
            }
            // The stream subscribes on the background scheduler, and distinctUntilChanged drops an
            // emission equal to the one before it. Results arrive on the main thread, going to
            // MatchUpdateFunction or, on error, to MatchErrorFunction, and completion does
            // nothing.
            val subscribed = matchObservable.subscribeOn(SchedulerProvider.background)
            subscribed.distinctUntilChanged()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    CallbackObserver(
                        MatchUpdateFunction(this),
                        MatchErrorFunction(this),
                        Functions.EMPTY_ACTION
                    )
                )
        }

        // Binds the header once, right away, with whatever the repository holds now; the match may
        // be null here.
        val match = matchRepository?.findMatch(matchId)
        headerHelper?.bindMatchHeader(constraintLayout!!, match)

        FixtureCardBinder.adjustHeaderHeights(match, constraintLayout!!, this)

        matchRepository?.let { repository ->
            val store = repository.store
            // matchId is never null here, because both assignments above fall back to "". A match
            // not stored yet gets its subject now, so the header follows it once it is stored.
            val matchSubject = synchronized(store.subscriberLock) {
                // Running getOrPut under subscriberLock keeps the lookup and the insert together,
                // so callers that take the same lock share a single subject per id.
                store.matchSubjects.getOrPut(matchId!!) { io.reactivex.subjects.BehaviorSubject.create() }
            }
            // A BehaviorSubject replays its latest value to a new subscriber, so an already stored
            // match reaches MatchSelectedFunction at once. The Disposable is kept for onDestroy.
            matchSubscription = matchSubject?.subscribeOn(SchedulerProvider.background)
                ?.observeOn(SchedulerProvider.mainThread())
                ?.subscribe(MatchSelectedFunction(this), IgnoreErrorFunction, GarremexCompleteAction())
        }

    }

    // Called when a MessageEvent is posted, on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        val tracker = FensatroEventTracker.instance
        // Local copies of the mutable properties let the null checks below smart-cast, and they
        // fix the values for this one event.
        val fensatroMatchId = fensatroMatchId
        val matchId = matchId
        val eventId = java.util.UUID.randomUUID().toString()
        if (tracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "match_centre", "view")
            if (fensatroMatchId != null) {
                // identifier1 is the fensatro id and identifier2 is the match id. The Firebase
                // bundle carries only the fensatro id.
                data.identifier1 = fensatroMatchId
            }
            if (matchId != null) {
                data.identifier2 = matchId
            }
            trackEvent(eventId, data)
        }
        if (tracker.firebaseEnabled) {
            val bundle = Bundle()
            if (fensatroMatchId != null) {
                bundle.putString("Match ID", fensatroMatchId)
            }
            FirebaseHolder.analytics?.logEvent("screens_view_match_centre", bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, so registering happens only
        // when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops match updates reaching views that are being torn
        // down, and clearing the field keeps a later call from disposing it again.
        matchSubscription?.dispose()
        matchSubscription = null
        super.onDestroy()
    }

    companion object {
        const val NO_VALUE = 0
    }

    class InitMarker
}
