/*
 * Shows a live commentary list for one match. The list is refreshed on resume, on pull-to-refresh
 * and whenever a MessageEvent is posted to the default EventBus. refreshFeed fetches the feed
 * through a process-wide EventCommentaryCache and publishes it to a ResultCallback subject kept
 * per feed. One CallbackObserver then keeps only the match_action events and places them in the
 * CommentaryAdapter. The host context must implement CommentaryListener. The fragment is
 * registered with EventBus only between onStart and onStop, and onStop also disposes any pending
 * feed subscription.
 */
package app.commentary

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.FensatroEventTracker
import app.content.CommentarySortObserver
import app.content.EventCommentaryCache
import events.MessageEvent
import app.overlay.TimedOverlay
import callaza.FirebaseHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import listeners.Analytics
import observers.CallbackObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import schedulers.SchedulerProvider
import subjects.ResultCallback
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import java.util.UUID
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed
import uk.co.wellera.R

/**
 * Displays a list of live commentary items
 */
class CommentaryFragment : TimedOverlay() {

    /**
     * Set in onAttach and cleared in onDetach. The adapter receives whatever value is present when
     * the view is created.
     */
    private var listener: CommentaryListener? = null
    private var adapter: CommentaryAdapter? = null

    private var refreshLayout: SwipeRefreshLayout? = null
    private var progressBar: View? = null
    private var noContentView: View? = null

    private var primaryColor: Int = 0
    private var primaryAltColor: Int = 0

    /**
     * Holds the current feed observer; removing an observer from this composite also disposes it.
     */
    private val disposables = CompositeDisposable()
    /**
     * The single live feed subscription. Each refresh disposes the previous one before storing the
     * new observer here.
     */
    private var feedRequest: CallbackObserver<EventCommentaryFeed>? = null

    /**
     * Filled from the drupal_id and match_id arguments. drupalId selects the cached feed, and both
     * ids are sent with the analytics events.
     */
    private var drupalId: String? = ""
    private var matchId: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CommentaryListener) {
            listener = context
        } else {
            // Attaching to a context that does not implement CommentaryListener throws, so the
            // fragment never runs without one.
            throw RuntimeException(context!!.toString() + " must implement OnCommentaryListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            drupalId = it.getString("drupal_id")
            matchId = it.getString("match_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_commentary_list, container, false)

        // These two colours are cycled by the pull-to-refresh spinner in the order primary, alt,
        // primary.
        primaryColor = ContextCompat.getColor(requireContext(), R.color.fill_primary)
        primaryAltColor = ContextCompat.getColor(requireContext(), R.color.fill_primary_alt)

        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)

        refreshLayout = (view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh))?.apply {
            setColorSchemeColors(primaryColor, primaryAltColor, primaryColor)
        }

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerview)
        // The adapter starts with an empty list, which the success callback in refreshFeed fills.
        adapter = CommentaryAdapter(requireContext(), ArrayList(), listener, isDarkMode())

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CommentaryFragment.context)
            adapter = this@CommentaryFragment.adapter
            setHasFixedSize(true)
        }

        refreshLayout?.setOnRefreshListener {
            refreshFeed()
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Any MessageEvent, whatever it contains, triggers a refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        refreshFeed()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the feed and logs a screen view, and each logged event gets a new
        // random uid.
        refreshFeed()

        val settings = FensatroEventTracker.instance
        val uid = UUID.randomUUID().toString()

        // The two trackers are checked independently, so either one, both or neither may log the
        // view.
        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "match_commentary", "view")
            drupalId?.let { data.identifier1 = it }
            matchId?.let { data.identifier2 = it }
            trackEvent(uid, data)
        }

        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            matchId?.let { bundle.putString("Match ID", it) }
            FirebaseHolder.analytics?.logEvent("screens_view_match_commentary", bundle)
        }
    }

    override fun onStart() {
        super.onStart()

        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()

        // Stopping disposes the pending feed observer, so no callback reaches views after onStop.
        feedRequest?.let {
            disposables.remove(it)
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("CheckResult")
    fun refreshFeed() {
        showWithTimeout()

        // lazily create the shared cache
        val context = context
        // Double-checked locking: the outer check skips the lock once the cache exists, and the
        // inner check stops two threads from each creating a cache.
        if (EventCommentaryCache.instance == null) {
            synchronized(EventCommentaryCache::class.java) {
                if (EventCommentaryCache.instance == null) {
                    EventCommentaryCache.instance = EventCommentaryCache(context)
                }
            }
        }
        val cache = EventCommentaryCache.instance!!
        // A null drupal_id maps to the key "none", while an empty id is used as it is.
        val feedId = drupalId ?: "none"

        // get the cached subject, or register a new one
        val subject = if (cache.cache.containsKey(feedId)) {
            synchronized(cache.lock) {
                cache.cache[feedId]
            }
        } else {
            // A new subject is stored under the feed key, so later refreshes of the same feed
            // reuse it.
            ResultCallback<EventCommentaryFeed>().also {
                synchronized(cache.lock) {
                    cache.cache[feedId] = it
                }
            }
        }

        // reload the feed
        val store = cache.store
        // Fetch calls are serialized on the shared store object.
        val request = synchronized(store) {
            store.fetchCommentary(feedId)
        }
        // Fetches on io, then CommentarySortObserver pushes the result into the subject on
        // computation; a feed that came before the fetch's error (the content reference's
        // feed_error) is handed on first.
        request.subscribeOn(SchedulerProvider.io)
            .observeOn(SchedulerProvider.computation, true)
            .subscribe(CommentarySortObserver(subject))

        // subscribe to the result
        val result = subject!!.subscribeOn(SchedulerProvider.io)
            .observeOn(SchedulerProvider.mainThread())

        // On success only match_action events are kept. A non-empty list replaces the adapter's
        // items and then calls dismiss(). An empty or null list shows the no-content view and
        // hides the progress bar.
        val observer = CallbackObserver<EventCommentaryFeed>({ feed ->
            feed.events?.toMutableList()?.filter { // keep only match actions
                it.type != null && it.type == "match_action"

            }?.let {
                if (it.isNotEmpty()) {
                    noContentView?.visibility = View.GONE
                    adapter?.run {
                        items.clear()
                        items.addAll(it)
                        notifyDataSetChanged()
                    }

                    dismiss()

                } else {
                    noContentView?.visibility = View.VISIBLE
                    progressBar?.visibility = View.GONE
                }
            } ?: run {
                noContentView?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE
            }

            // The refresh spinner is stopped after both success and error, so every pull ends.
            if (refreshLayout!!.isRefreshing) {
                refreshLayout!!.isRefreshing = false
            }

        }, { error ->
            if (error.message == "feed_error_404") {
                // Only an error whose message is exactly feed_error_404 shows the no-content view;
                // other errors just hide the progress bar.
                noContentView?.visibility = View.VISIBLE
            }

            progressBar?.visibility = View.GONE
            if (refreshLayout!!.isRefreshing) {
                refreshLayout!!.isRefreshing = false
            }
        }, Functions.EMPTY_ACTION)

        // Disposing the previous observer first leaves one live subscription, so three quick
        // refreshes end with only the third observer attached.
        feedRequest?.let {
            disposables.remove(it)
        }

        result.subscribe(observer)

        // Kept here so that onStop and the next refresh can dispose it.
        feedRequest = observer
        disposables.add(observer)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Declares no members; the host only has to implement it to pass the check in onAttach.
     */
    interface CommentaryListener
}
