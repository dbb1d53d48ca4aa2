/*
 * Shows the user's match predictions in a list. onCreate sets up the toolbar, gets or creates the
 * one shared MatchRepository, and gives the RecyclerView an adapter over an empty list. Each
 * onResume shows the progress bar and builds up to two loads, one from the manager's score
 * prediction cache and one from its lineup cache, skipping any cache that is null. It merges the
 * loads into a SortedMatchObserver, which is also given the manager and a ResultCallback. That
 * callback is subscribed with success, error and completion handlers bound to this activity, and
 * then a screen-view event is logged.
 */
package uk.co.wellera.ui.scorePredictors

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.peltavio.adapter.SummaryAdapter
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.garvono.ConsumerDelegate
import data.CacheCallable
import app.content.RefreshRunnable as CompleteAction
import app.content.MatchRepository as MatchPredictionManager
import app.content.SortedMatchObserver
import base.BaseActivity
import app.outline.DimensionUtils
import events.EventParams
import callaza.FirebaseHolder
import handlers.ErrorHandler
import handlers.SuccessHandler
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulerProvider
import io.reactivex.internal.operators.observable.ObservableCreate as CallableObservable
import schedulers.SchedulerProvider
import subjects.ResultCallback as ListCallback
import analytics.FensatroEventTracker
import uk.co.wellera.R
import app.fensatro.model.ResponseMessage
import io.reactivex.Observable
import uk.co.wellera.ui.settings.SettingsActivity

class MatchPredictorListActivity : BaseActivity() {
    var recyclerView: RecyclerView? = null
    var adapter: SummaryAdapter? = null
    var noContentContainer: View? = null
    var progressBarContainer: View? = null
    var predictionManager: MatchPredictionManager? = null
    /**
     * onCreate replaces this with a new empty list before building the adapter, so the adapter is
     * given that same list object.
     */
    var predictions = ArrayList<ResponseMessage?>()

    /** Whether the cards use the dark theme: the screen's night mode. */
    val settings: Boolean
        get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_predictor_list)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)

        // Relies on the toolbar above having been installed as the action bar; these calls throw
        // if there is no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        supportActionBar!!.setTitle("Predictions")
        progressBarContainer = findViewById(R.id.container_progress_bar)
        noContentContainer = findViewById(R.id.container_no_content)

        Handler()
        // Check, lock, then check again, so two screens starting at the same moment build only one
        // shared manager. The manager keeps the application context, not this screen.
        if (MatchPredictionManager.instance == null) {
            synchronized(MatchPredictionManager::class.java) { if (MatchPredictionManager.instance == null) MatchPredictionManager.instance = MatchPredictionManager(applicationContext) }
        }
        // May be a manager that another screen already built, not one made here.
        predictionManager = MatchPredictionManager.instance
        recyclerView = findViewById<View>(R.id.recyclerview) as RecyclerView?
        recyclerView?.setHasFixedSize(false)
        recyclerView?.setNestedScrollingEnabled(false)
        val layoutManager = LinearLayoutManager(this)
        recyclerView?.setLayoutManager(layoutManager)
        predictions = ArrayList<ResponseMessage?>(0)

        // specify an adapter
        adapter = SummaryAdapter(this, DimensionUtils.getColumnCount(), predictions, null, null, null, null, 1, settings)
        // The night-mode flag passed to the adapter is read once, when the adapter is built.
        recyclerView?.setAdapter(adapter)
    }

    /**
     * Home closes the screen and the settings item opens the settings screen; in every case the
     * value from super is returned.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> finish()
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()

        // Shown on every resume, before any cache load has started.
        progressBarContainer?.setVisibility(View.VISIBLE)
        val manager = predictionManager
        // Without a manager nothing is loaded, and only the analytics below run.
        if (manager != null) {
            val callbacks = ListCallback<List<ResponseMessage>>()
            val observables = ArrayList<Observable<List<ResponseMessage>>?>(0)
            // An empty list that the observer below receives along with the manager and the
            // callback.
            val errorHandlers = ArrayList<ResponseMessage>()
            observables.clear()

            val scoreCache = manager.scorePredictionCache
            val scoreObservable: Observable<List<ResponseMessage>>?
            if (scoreCache != null) {
                // Each cache is wrapped in a CacheCallable with its own number (2 for scores, 1
                // for lineups), read on the io scheduler and delivered on the main scheduler.
                scoreObservable = CallableObservable(CacheCallable(scoreCache, 2))
                    .subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler)
            } else {
                scoreObservable = null
            }
            // A null entry here stands for a missing cache and is dropped by filterNotNull before
            // merging.
            observables.add(scoreObservable)

            val lineupCache = manager.lineupCache
            val lineupObservable: Observable<List<ResponseMessage>>?
            if (lineupCache != null) {
                lineupObservable = CallableObservable(CacheCallable(lineupCache, 1))
                    .subscribeOn(SchedulerProvider.ioScheduler).observeOn(SchedulerProvider.mainScheduler)
            } else {
                lineupObservable = null
            }
            observables.add(lineupObservable)

            // mergeDelayError passes on results from both sources as they arrive and holds back an
            // error until the other source ends. For example, if only the score cache exists, the
            // list [score, null] becomes one source; if both caches are null, the merge completes
            // at once with no results.
            Observable.mergeDelayError(observables.filterNotNull()).subscribe(SortedMatchObserver(errorHandlers, manager, callbacks))
            // Subscribed after the merge, so all three handlers act on this activity.
            callbacks.subscribeOn(SchedulerProvider.ioScheduler).observeOn(MainSchedulerProvider.mainThread()).subscribe(
                ConsumerDelegate(SuccessHandler(this), 3),
                ErrorHandler(this),
                CompleteAction(this, 2)
            )
        }

        val ccInstance = FensatroEventTracker.instance
        // A new random id is made on each resume and used as the event's description.
        val description = java.util.UUID.randomUUID().toString()
        // The two analytics flags are checked separately, so an event may go to both trackers, to
        // one, or to neither.
        if (ccInstance.fensatroEnabled) {
            val eventData = CcaEventData()
            EventParams.addParams(eventData, "screens", "predictions", "view")
            logEvent(description, eventData)
        }
        if (ccInstance.firebaseEnabled) {
            // The name has no spaces, so the replace leaves it unchanged. The event is logged only
            // if the Firebase instance is set.
            val firebaseEvent: String = "screens_view_predictions".replace(" ", "_")
            FirebaseHolder.analytics?.logEvent(firebaseEvent, null)
        }
    }
}
