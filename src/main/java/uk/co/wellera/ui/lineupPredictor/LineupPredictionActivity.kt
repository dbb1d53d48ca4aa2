/*
 * Runs the lineup prediction screen for one match, keyed by the "legacy_id" intent extra. onCreate
 * loads the match, gets the shared MatchPredictionManager and its lineup controller, and connects
 * a ViewPager of pages to a page indicator before init() binds the match card. init() subscribes
 * on the io scheduler and observes on the main thread. It follows the controllers' validity and
 * size streams and the presenter's user id stream to update the counter, formation label,
 * Next/Save button and row layout. All these subscriptions go into one CompositeDisposable that
 * onDestroy clears. Footer buttons send "cancel" or "save" through actionListener, and a valid
 * save submits the lineup once an auth token arrives.
 */
package uk.co.wellera.ui.lineupPredictor

import analytics.FensatroEventTracker
import analytics2.AnalyticsActivity
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.content.EmptyListener
import app.content.FallbackFetchAction
import app.content.LineupPredictionPresenter
import app.content.MatchPredictionManager
import app.content.MatchRepository2
import app.content.AuthTokenLineupRequest
import app.lineup.LineupPredictionCallback
import app.lineup2.LineupPagerAdapter
import app.lineup2.LineupPagerNavigator
import schedulers.SchedulerProvider
import app.ui.IgnoreErrorLambda
import app.ui.LineupActionClickListener
import app.ui.LineupPredictionViews
import app.ui.NoopErrorLambda
import app.ui.PollColorLambda
import app.ui.RowLayoutUpdater
import deeplink.ShareHelper
import imageloading.PrefsHelper
import kotlin.jvm.internal.Ref
import listeners.Analytics
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import callaza.FirebaseHolder
import uk.co.wellera.R
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import app.session.AppManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class LineupPredictionActivity : AnalyticsActivity(), LineupPagerNavigator {
    /**
     * Root of the match card; it is assigned in onCreate before init() reads it, so init() cannot
     * run earlier.
     */
    lateinit var card: View
    var background: View? = null
    /**
     * Lineup controller for this match from MatchPredictionManager; it supplies the size and user
     * id streams and the lineup data read when saving.
     */
    @JvmField var presenter: LineupPredictionPresenter? = null
    /**
     * Created in onCreate; card binding, the footer label texts and the progress bar on save only
     * act when it is non-null.
     */
    private var cardPresenter: LineupPredictionViews? = null
    private var matchRepository: MatchRepository2? = null
    private var match: Match? = null
    /**
     * Match key from the "legacy_id" extra, or empty when the extra is absent. It is used to look
     * up the match in onCreate and onResume and is passed to the pager adapter.
     */
    @JvmField var legacyId: String = ""

    private var pager: ViewPager? = null
    private var progressBar: View? = null
    @JvmField var handler: Handler? = null
    /**
     * Holds every subscription made in init(), so one clear in onDestroy ends them all.
     */
    private val disposables = CompositeDisposable()

    override fun nextPage() {
        // Moves forward one page only while a later page exists. With 3 pages, currentItem 1
        // becomes 2, but currentItem 2 stays because 2 is not below 3 - 1.
        if (pager != null && pager?.adapter != null && pager?.currentItem!! < pager?.adapter!!.count - 1) {
            pager?.currentItem = pager?.currentItem!! + 1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lineup_prediction)

        handler = Handler()

        val intent = intent
        legacyId = intent.getStringExtra("legacy_id") ?: ""
        matchRepository = MatchRepository2.getInstance(this)
        match = matchRepository?.findMatchByKey(legacyId)

        // The shared manager is created lazily. The second null check inside the lock stops a
        // caller that waited on the lock from replacing an instance another caller just created.
        if (MatchPredictionManager.instance == null) {
            synchronized(MatchPredictionManager::class.java) {
                if (MatchPredictionManager.instance == null) {
                    MatchPredictionManager.instance = MatchPredictionManager(this)
                }
            }
        }
        val LineupPredictionManager = MatchPredictionManager.instance

        // The presenter is null when the manager is null or returns no controller; every later use
        // goes through safe calls.
        presenter = LineupPredictionManager?.getLineupController(this, match)
        cardPresenter = LineupPredictionViews(this)

        card = this.findViewById(R.id.card)

        val pageIndicator = findViewById<IndefinitePagerIndicator>(R.id.pager_indicator)

        val adapter = LineupPagerAdapter(this, supportFragmentManager, legacyId)

        pager = findViewById(R.id.view_pager)
        pager?.adapter = adapter

        pageIndicator.attachToViewPager(pager)

        // init() runs after card and pager are assigned, because it binds the card and posts a
        // task that colours the pager.
        init()

        val bundle = Bundle()
        bundle.putString("Match_ID", legacyId)
    }

    @SuppressLint("CheckResult")
    fun init() {
        progressBar = this.findViewById(R.id.container_progress_bar)
        background = this.findViewById(R.id.background)
        // Half a second after setup the pager background turns white; the task is posted on the
        // background view, so it runs only if that view was found.
        background?.postDelayed({
            pager?.setBackgroundColor(Color.WHITE)
        }, 500)

        if (cardPresenter != null) {
            LineupPredictionViews.bindMatchInfo(card, match)
            cardPresenter?.bindCrests(card, match)
        }

        // Footer actions
        cardPresenter?.let { binder ->
            val cancelButton = card.findViewById<View>(R.id.container_button_cancel)
            val nextSaveButton = card.findViewById<View>(R.id.container_button_Next_Save)
            val nextSaveLabel = card.findViewById<LabelView>(R.id.lv_button_next_save_label)
            nextSaveLabel.setTextColor(binder.colorLabelPrimary)
            // The Next/Save label follows the controller's validity stream. PollColorLambda
            // receives the label, the button and actionListener, and IgnoreErrorLambda handles
            // stream errors.
            val controller = binder.repository?.getLineupController(binder.context, match)
            cancelButton.setOnClickListener(LineupActionClickListener(actionListener, 0))
            controller?.validLiveData
                ?.subscribeOn(SchedulerProvider.io)
                ?.observeOn(SchedulerProvider.mainThread())
                ?.subscribe(
                    PollColorLambda(nextSaveLabel, binder, nextSaveButton, actionListener),
                    IgnoreErrorLambda
                )?.let { disposables.add(it) }
        }

        //Footer
        val labelCount = findViewById<LabelView>(R.id.lv_lineup_counter)
        val labelFormation = findViewById<LabelView>(R.id.lv_formation_pred)
        // The counter shows the lineup size against 11, so 8 players gives "8/11". Errors are
        // ignored, and the label then keeps its last text.
        presenter?.sizeLiveData
            ?.subscribeOn(SchedulerProvider.io)
            ?.observeOn(SchedulerProvider.mainThread())
            ?.subscribe(
                { size ->
                    val text: String? =
                        if (cardPresenter != null) "$size/11" else null
                    labelCount.text = text
                },
                { ignored -> }
            )?.let { disposables.add(it) }

        // Each user id value is turned into a string, passed through formatFormation and shown in
        // the formation label.
        presenter?.userIdLiveData
            ?.subscribeOn(SchedulerProvider.io)
            ?.observeOn(SchedulerProvider.mainThread())
            ?.subscribe(
                { s ->
                    val text: String? =
                        if (cardPresenter != null) LineupPredictionViews.formatFormation(s.toString()) else null
                    labelFormation.text = text
                },
                { ignored -> }
            )?.let { disposables.add(it) }

        val scrollView = this.findViewById<RelativeLayout>(R.id.container_in)

        cardPresenter?.let { binder ->
            val layout = scrollView!!
            // Rows in the container view follow the controller's size stream through
            // RowLayoutUpdater.
            val controller = binder.repository?.getLineupController(binder.context, match)
            controller?.sizeLiveData
                ?.subscribeOn(SchedulerProvider.io)
                ?.observeOn(SchedulerProvider.mainThread())
                ?.subscribe(RowLayoutUpdater(binder, layout), NoopErrorLambda)
                ?.let { disposables.add(it) }
        }

    }

    override fun onDestroy() {
        // Clearing disposes every subscription made in init(), so no stream updates the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The match field is reloaded from the repository on each resume, but views already bound
        // in init() are not rebound here.
        match = matchRepository?.findMatchByKey(legacyId)

        val fensatroEventTracker = FensatroEventTracker.instance
        val key = legacyId
        val event = "screens_view_lineup_predictor"

        // The screen view is logged to each enabled sink separately. The match key goes in as
        // identifier3 for the tracker and as "Match ID" for Firebase.
        if (fensatroEventTracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "lineup_predictor", "view")
            if (key != null) {
                data.identifier3 = key
            }
            logEvent(event,data)
        }
        if (fensatroEventTracker.firebaseEnabled) {
            val bundle = Bundle()
            if (key != null) {
                bundle.putString("Match ID", key)
            }
            FirebaseHolder.analytics?.logEvent("screens_view_lineup_predictor", bundle)
        }
    }

    /**
     * Handles footer actions by string: "cancel" closes the screen, "save" submits the lineup, and
     * any other value is ignored.
     */
    private val actionListener = object : ActionListener {
        override fun onAction(action: String?) {
            if (action == "cancel") {
                this@LineupPredictionActivity.finish()
            } else if (action == "save") {
                // Before submitting, the keyboard is hidden and the progress bar is shown, but the
                // bar only appears when the card binder exists.
                ShareHelper.hideKeyboard(this@LineupPredictionActivity)
                if (cardPresenter != null) {
                    if (progressBar != null) {
                        progressBar?.visibility = View.VISIBLE
                    }
                }
                if (presenter != null) {
                    val callback = LineupPredictionCallback(
                        this@LineupPredictionActivity
                    )
                    presenter?.let {
                        val lineup = it.lineupData?.prediction?.lineup
                        if (lineup != null) {
                            // A save needs exactly 11 players. A missing lineup, a size such as 10
                            // or 12, or a match without a legacy id goes straight to
                            // callback.onError() and sends no request.
                            if (lineup.size == 11) {
                                val userId = it.userKey
                                val permissions = EmptyListener()

                                val legacyId = it.match?.matchInfo?.legacyId
                                if (legacyId != null) {
                                    val userUuidRef = Ref.ObjectRef<String>()
                                    val storedUserId =
                                        PrefsHelper.getString(it.context, "user_id")
                                    var userUuid =
                                        PrefsHelper.getString(it.context, "user_uuid")
                                    // Fall back to the stored uuid when no user id is set
                                    if (storedUserId == "none_1@") {
                                        // If both stored values equal the "none_1@" literal, the
                                        // uuid is reset to empty and that empty value is written
                                        // back to preferences before use.
                                        if (userUuid == "none_1@") {
                                            userUuid = ""
                                            PrefsHelper.putString(
                                                it.context,
                                                "user_uuid",
                                                ""
                                            )
                                        }
                                    } else {
                                        // Any other stored user_id replaces the uuid read from
                                        // preferences.
                                        userUuid = storedUserId
                                    }
                                    // The ref carries the chosen uuid into FallbackFetchAction,
                                    // which receives it both by value and through this holder.
                                    userUuidRef.element = userUuid

                                    // A token runs AuthTokenLineupRequest and a stream error runs
                                    // FallbackFetchAction; both get the same lineup, ids,
                                    // permissions and callback. If the presenter has no settings
                                    // or token stream, nothing is subscribed.
                                    it.settings?.authToken?.subscribeOn(SchedulerProvider.io)
                                        ?.let { authTokenFlowable ->
                                            val successAction =
                                                AuthTokenLineupRequest(
                                                    it,
                                                    legacyId,
                                                    userUuid,
                                                    lineup,
                                                    userId,
                                                    permissions,
                                                    callback
                                                )

                                            val fallbackFetchAction =
                                                FallbackFetchAction(
                                                    it,
                                                    legacyId,
                                                    userUuid,
                                                    userUuidRef,
                                                    lineup,
                                                    userId,
                                                    permissions,
                                                    callback
                                                )

                                            authTokenFlowable.subscribe(
                                                successAction,
                                                fallbackFetchAction,
                                            )
                                        }
                                } else {
                                    callback.onError()
                                }
                            } else {
                                callback.onError()
                            }
                        } else {
                            callback.onError()
                        }
                    }
                }
            }
        }
    }

    /** The save failed: an alert with the title and message, closed by its dismiss button. */
    fun displayErrorAlert(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dismiss, null)
            .show()
    }

    /** The line-up was saved: a short confirmation that stays while the screen closes. */
    fun displayAlert(title: String, message: String) {
        // Title and message are joined with a line break into one long toast.
        Toast.makeText(applicationContext, "$title\n$message", Toast.LENGTH_LONG).show()
    }

    /**
     * Receives the footer action strings; actionListener acts only on "cancel" and "save".
     */
    interface ActionListener {
        fun onAction(action: String?)
    }

    /**
     * The adapter passes this listener into each player row's PersonClickListener.
     */
    interface PersonSelectionListener {
        fun onPersonSelected(person: Person?)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}

/** The signed-in user's stored token, as the line-up submission reads it. */
private val AppManager.authToken: Observable<AuthToken>?
    get() = getAuthToken()

