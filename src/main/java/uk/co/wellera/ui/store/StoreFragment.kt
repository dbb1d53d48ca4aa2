/*
 * Shows a store screen as a list inside a TimedOverlay, loads its items in the background, and
 * offers two banner areas that open a fixed shop URL. onAttach requires the host to be an
 * ActionListener, which is then passed to the SummaryAdapter; onDetach drops it again.
 * onCreateView creates or reuses the shared ContentCache and shows the loading view. It then runs
 * loadStoreItems on an IO thread and hands success or failure, on the main thread, to
 * StoreItemsUpdater or StoreErrorHandler, both of which receive this fragment. onResume and
 * openShopLink report screen views and link clicks to whichever analytics channels
 * FensatroEventTracker marks as enabled.
 */
package uk.co.wellera.ui.store

import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.SummaryAdapter
import app.fensatro.model.ResponseMessage
import analytics.FensatroEventTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.overlay.TimedOverlay
import app.analytics.EventTracker as EventCache
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.content.ContentCache
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import analytics2.ReportStorage as EventSender
import store.StoreErrorHandler
import store.StoreItemsUpdater
import callaza.FirebaseHolder
import uk.co.wellera.R
import app.outline.DimensionUtils
import deeplink.CalendarSyncBuilder

class StoreFragment : TimedOverlay() {
    private var listener: ActionListener? = null

    private var storeManager: ContentCache? = null
    var adapter: SummaryAdapter? = null
    /**
     * Backing list for the adapter, assigned only in onCreateView, so reading it before the view
     * is created throws.
     */
    private lateinit var items: ArrayList<ResponseMessage?>
    private var hostContext: Context? = null

    private var adContainer: RelativeLayout? = null
    private var adBottomContainer: RelativeLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ActionListener is rejected with a RuntimeException at
        // attach time, before any view exists.
        if (context is ActionListener) {
            this.listener = context as ActionListener
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnClubMainListFragmentInteractionListener "
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_store, container, false);

        val context = view.context
        this.hostContext = context
        // The outer null test skips the lock once the shared cache exists, and the second test
        // inside the lock stops two threads from each creating one.
        if (ContentCache.instance2 == null) {
            synchronized(ContentCache::class.java) {
                if (ContentCache.instance2 == null) {
                    ContentCache.instance2 = ContentCache(context)
                }
            }
        }
        storeManager = ContentCache.instance2

        val color = ContextCompat.getColor(view.context, R.color.claret)
        loadingView = view.findViewById(R.id.container_progress_bar)
        contentView = view.findViewById(R.id.container_no_content)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        val iconTextSize = DimensionUtils.getIconTextSize();
        items = ArrayList()
        // The adapter starts over an empty list, and it takes the listener as it stands now, which
        // onAttach must already have set.
        adapter = SummaryAdapter(context, iconTextSize, items, this.listener, null, null, null, 1, isDarkMode())
        val mLayoutManager = LinearLayoutManager(this.hostContext)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        recyclerView?.isNestedScrollingEnabled = false

        adContainer = view.findViewById(R.id.container_ad)
        adBottomContainer = view.findViewById(R.id.container_ad_bottom)
        // Both banner areas lead to the same shop link and its tracking.
        adContainer?.setOnClickListener { view -> openShopLink() }
        adBottomContainer?.setOnClickListener { view -> openShopLink() }

        // Initialise loading message
        loadingView?.visibility = View.VISIBLE

        val manager = storeManager
        if (manager != null) {
            // Load the store items in the background and deliver the result on the main thread
            val storeItems = Maybe.fromCallable<Unit> {
                manager.loadStoreItems()
                Unit
            }
            storeItems.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
            // subscribeOn moves the load onto the IO pool, and observeOn delivers the result on
            // the main thread, where views may be touched.
            storeItems.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StoreItemsUpdater(this), StoreErrorHandler(this))
        }

        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the host once it is detached.
        this.listener = null
    }

    override fun onResume() {
        super.onResume()

        val events = FensatroEventTracker.instance
        if (events.fensatroEnabled) {
            // A fresh random id on each resume, so every return to the screen is logged as a
            // separate view.
            val eventId = UUID.randomUUID().toString()
            val params = CcaEventData()
            params.category = "screens"
            params.label = "shop"
            params.action = "view"
            this.trackEvent(eventId, params)
        }
        if (events.firebaseEnabled) {
            // Each space becomes an underscore; this literal has none, so the logged name stays
            // screens_view_shop.
            val eventType = "screens_view_shop".replace(" ".toRegex(), "_")
            FirebaseHolder.analytics?.logEvent(eventType, null)
        }
    }

    /**
     * Opens the shop page through CalendarSyncBuilder, then records the click; the two analytics
     * checks are independent, so one click may be logged to both channels, one, or neither.
     */
    fun openShopLink() {
        // Send click intent to open link
        val browserIntent = CalendarSyncBuilder(hostContext)
        browserIntent.openUrl("https://shop.example/")

        val events = FensatroEventTracker.instance
        if (events.fensatroEnabled) {
            val params = CcaEventData()
            params.category = "events"
            params.label = "shop"
            params.action = "link"
            params.identifier1 = "https://shop.example/"
            val cachedEvents = EventCache.events
            // The event is stored with the URL in identifier1, and nothing is saved when
            // EventSender has no instance.
            EventSender.instance?.saveEvent(params)
        }
        if (events.firebaseEnabled) {
            val params = bundleOf(
                Pair("URL", "https://shop.example/"),
            )
            FirebaseHolder.analytics?.logEvent("events_link_shop", params)
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
