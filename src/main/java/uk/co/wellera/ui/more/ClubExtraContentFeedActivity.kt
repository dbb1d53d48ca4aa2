/*
 * Shows club information items in a RecyclerView and opens a news carousel when a tapped item
 * carries a content path alias. onCreate sets up the toolbar, gets or creates the shared
 * ContentRepository and attaches an empty SummaryAdapter. Each onResume reuses the ResultCallback
 * stored under "club_info" in the repository's predictionsCache, or creates and stores one. It
 * hands that callback and a background source to PredictionBaseController.collectInto, then
 * subscribes with results delivered on the main thread. onPause disposes the subscription, so
 * delivery runs only between onResume and onPause.
 */
package uk.co.wellera.ui.more

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.ResponseMessage
import app.garvono.FeedErrorObserver
import app.garvono.FeedListObserver
import app.content.ActionRunnable
import app.content.ConsumerDispatcher
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import app.content.ContentRepository
import app.content.PredictionBaseController
import app.feed.EmitterSubscriber
import app.feed2.ContentReferenceItem
import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.FeedNavigationActivity
import app.peltavio.adapter.SummaryAdapter
import app.outline.DimensionUtils
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcContent
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem
import subjects.ResultCallback
import schedulers.SchedulerProvider
import io.reactivex.internal.operators.observable.ObservableCreate as CallableSource
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import uk.co.wellera.R

class ClubExtraContentFeedActivity : FeedNavigationActivity() {

    /**
     * Set to this in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var activity: ClubExtraContentFeedActivity
    private var recyclerView: RecyclerView? = null

    var adapter: SummaryAdapter? = null

    private var contentCache: ContentRepository? = null

    /**
     * Holds the subscription made in onResume; it is disposed before any resubscribe and again in
     * onPause.
     */
    private var infoSubscription: Disposable? = null

    var noContentView: View? = null

    var progressBarContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_extra_content)

        setSupportActionBar(findViewById(R.id.toolbar))
        activity = this

        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)
        ab.setDisplayShowTitleEnabled(true)
        ab.title = "Club Info"

        progressBarContainer = findViewById(R.id.container_progress_bar)
        noContentView = findViewById(R.id.container_no_content)

        Handler()

        // Creates the process-wide repository on first use; the second null check inside the lock
        // stops a thread that waited on the lock from replacing an instance another thread has
        // just stored.
        if (ContentRepository.instance == null) {
            synchronized(ContentRepository::class.java) {
                if (ContentRepository.instance == null) {
                    ContentRepository.instance = ContentRepository(this)
                }
            }
        }
        contentCache = ContentRepository.instance

        recyclerView = findViewById(R.id.recyclerview)
        recyclerView?.setHasFixedSize(false)
        recyclerView?.isNestedScrollingEnabled = false
        val llm = LinearLayoutManager(activity)
        recyclerView?.layoutManager = llm
        val columns: Int = DimensionUtils.getCustomFeedColumnCount()
        // The adapter starts with an empty list, and itemListener is what receives taps on its
        // items.
        adapter = SummaryAdapter(this, columns, ArrayList(), itemListener, null, null, null, 1, this.feedOptions())
        recyclerView?.adapter = adapter
    }

    private val itemListener: ActionListener = ItemClickListener()

    /**
     * Reacts only to response code 124, and such a response must be a ContentReferenceItem or the
     * cast throws; a null response throws at the !!, and any other code does nothing.
     */
    private inner class ItemClickListener : ActionListener {
        override fun onAction(response: ResponseMessage?) {
            val ref = response!!.code
            when (ref) {
                124 -> {
                    run {
                        val message = response as ContentReferenceItem
                        val feedItemAlias: FieldCcFeedItem? = message.reference
                        // Each step is a safe call, so a null reference, content, path or alias
                        // ends the chain. In that case nothing opens: a tap on an item without a
                        // path alias is ignored.
                        val entity: FieldCcContent? = feedItemAlias?.fieldCcContent
                        val path: Path? = entity?.getPath()
                        val alias = path?.alias
                        alias?.let { openNewsCarousel(it) }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen, and the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val rep: PredictionBaseController? = contentCache
        if (rep != null) {
            // The cache lives on the shared repository, so the callback under "club_info" outlives
            // this activity. Later resumes reuse it instead of making a new one.
            val cache = rep.predictionsCache

            var infoContentQuiet: ResultCallback<List<ResponseMessage>>? = null
            if (cache.containsKey("club_info")) {
                infoContentQuiet = cache.get("club_info")
            } else {
                infoContentQuiet = ResultCallback<List<ResponseMessage>>()
                cache.put("club_info", infoContentQuiet)
            }

            val infoObserver = ArrayList<Any>(0)

            val ioScheduler = SchedulerProvider.io
            // Wraps EmitterSubscriber in an Observable that subscribes on the io scheduler and
            // delivers on the ui scheduler; it is the only entry in the list passed to
            // collectInto.
            val cachedContent = CallableSource<Any>(EmitterSubscriber(rep, 2))
            infoObserver.add(cachedContent.subscribeOn(ioScheduler).observeOn(SchedulerProvider.ui))

            PredictionBaseController.collectInto(infoContentQuiet!!, infoObserver)

            if (infoContentQuiet == null) {
                return
            }

            // Disposing any earlier subscription first keeps a repeated resume from leaving two
            // live subscriptions to the same callback.
            infoSubscription?.dispose()
            // On the main thread, FeedListObserver takes each list, FeedErrorObserver takes an
            // error and ActionRunnable runs on completion.
            infoSubscription = infoContentQuiet
                .subscribeOn(ioScheduler)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                    Consumer<List<ResponseMessage>>(FeedListObserver(this)),
                    Consumer<Throwable>(FeedErrorObserver(this)),
                    ActionRunnable(this, 1)
                )
        }
    }

    override fun onPause() {
        // Stops delivery while the screen is not in front; clearing the field lets the next
        // onResume start fresh.
        infoSubscription?.dispose()
        infoSubscription = null
        super.onPause()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
