/*
 * Lists quizzes in a RecyclerView and reports a screen view on each resume. onCreate sets up the
 * toolbar, gets or creates the shared PredictionSessionManager and attaches an empty
 * SummaryAdapter wired to QuizResultListener. onResume shows the progress container, reuses or
 * stores the ResultCallback under "quizzes_list_corner" in the manager's predictionsCache, and
 * passes it with a TaskDispatcher-based source to PredictionBaseController.collectInto. It then
 * subscribes with results on the main thread. onPause disposes that subscription, so delivery runs
 * only between onResume and onPause.
 */
package uk.co.wellera.ui.more

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.FensatroEventTracker
import app.fensatro.model.ResponseMessage
import app.garvono.ConsumerDelegate
import app.garvono.QuizErrorHandler
import app.garvono.QuizListLoadedHandler
import app.garvono.QuizResultListener
import app.content.PredictionBaseController
import app.content.PredictionSessionManager
import app.content.RefreshRunnable
import app.content.TaskDispatcher
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import java.util.UUID
import app.peltavio.adapter.FeedNavigationActivity
import app.peltavio.adapter.SummaryAdapter
import app.outline.DimensionUtils
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics
import subjects.ResultCallback
import callaza.FirebaseHolder
import schedulers.SchedulerProvider
import io.reactivex.internal.operators.observable.ObservableCreate as CallableSource
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import uk.co.wellera.R

class QuizzesActivity : FeedNavigationActivity() {


    lateinit var activity: QuizzesActivity
    private var recyclerView: RecyclerView? = null
    var adapter: SummaryAdapter? = null
    private var quizRepository: PredictionSessionManager? = null
    var noContentView: View? = null
    var progressBarContainer: View? = null
    /**
     * Built when the activity is constructed, before onCreate runs, and given to the adapter as
     * its action listener.
     */
    private val quizClickListener  = QuizResultListener(this)
    /**
     * Set in onResume and cleared in onPause. Since onPause always precedes the next onResume, the
     * old subscription is gone before a new one is stored here.
     */
    private var quizDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quizzes)

        setSupportActionBar(findViewById(R.id.toolbar))
        this.activity = this

        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)
        ab.setDisplayShowTitleEnabled(true)
        ab.title = "Quizzes"

        progressBarContainer = findViewById(R.id.container_progress_bar)
        noContentView = findViewById(R.id.container_no_content)

        Handler()

        // Creates the process-wide manager on first use; the second check inside the lock stops a
        // waiting thread from replacing an instance just stored.
        if (PredictionSessionManager.instance == null) {
            synchronized(PredictionSessionManager::class.java) {
                if (PredictionSessionManager.instance == null) {
                    PredictionSessionManager.instance = PredictionSessionManager(this)
                }
            }
        }
        quizRepository = PredictionSessionManager.instance

        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.setHasFixedSize(false)
        recyclerView?.isNestedScrollingEnabled = false
        val llm = LinearLayoutManager(activity)
        recyclerView?.layoutManager = llm
        val columns: Int = DimensionUtils.getCustomFeedColumnCount()
        // The adapter starts with an empty list, with the column count taken from DimensionUtils.
        adapter = SummaryAdapter(
            this,
            columns,
            ArrayList(),
            quizClickListener,
            null,
            null,
            null,
            1,
            feedOptions()
        )
        recyclerView?.adapter = adapter

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Made visible at the start of every resume, before the load is subscribed.
        progressBarContainer?.visibility = View.VISIBLE

        val rep: PredictionBaseController? = quizRepository
        if (rep != null) {
            val cache = rep.predictionsCache

            var quizQuiet: ResultCallback<List<ResponseMessage>>? = null
            // The cache belongs to the shared manager, so the callback under "quizzes_list_corner"
            // survives this activity. Later resumes reuse it rather than creating another.
            if (cache.containsKey("quizzes_list_corner")) {
                quizQuiet = cache.get("quizzes_list_corner")
            } else {
                quizQuiet = ResultCallback<List<ResponseMessage>>()
                cache.put("quizzes_list_corner", quizQuiet)
            }
            val quizObserver = ArrayList<Any>(0)

            val ioScheduler = SchedulerProvider.io
            // Wraps TaskDispatcher in an Observable that subscribes on io and delivers on ui; it
            // is the only entry in the list given to collectInto.
            val cachedQuiet = CallableSource<Any?>(
                TaskDispatcher(
                    rep,
                    5
                )
            )
            quizObserver.add(cachedQuiet.subscribeOn(ioScheduler).observeOn(SchedulerProvider.ui))

            PredictionBaseController.collectInto(quizQuiet!!, quizObserver)

            if (quizQuiet != null) {
                // On the main thread, each list goes through ConsumerDelegate to
                // QuizListLoadedHandler, an error goes to QuizErrorHandler and completion runs
                // RefreshRunnable.
                quizDisposable = quizQuiet
                    .subscribeOn(ioScheduler)
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe(
                        ConsumerDelegate(QuizListLoadedHandler(this), 1),
                        Consumer<Throwable>(QuizErrorHandler(this)),
                        RefreshRunnable(this, 1)
                    )
            }
        }

        val tracker = FensatroEventTracker.instance
        // A new random key per resume makes every visit a separate event.
        val eventKey = UUID.randomUUID().toString()
        if (tracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "quizzes", "view")
            trackEvent(eventKey, data)
        }
        if (tracker.firebaseEnabled) {
            // With no spaces in the name, the replace leaves "screens_view_quizzes" unchanged; a
            // null analytics holder means nothing is logged.
            val n = "screens_view_quizzes".replace(" ".toRegex(), "_")
            FirebaseHolder.analytics?.logEvent(n, null)
        }
    }

    override fun onPause() {
        // Stops delivery while the screen is hidden; clearing the field leaves nothing to dispose
        // twice.
        quizDisposable?.dispose()
        quizDisposable = null
        super.onPause()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
