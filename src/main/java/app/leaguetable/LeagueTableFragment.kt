/*
 * Shows a scrolling league table for one tournament and pins the user's highlighted row in two
 * headers that slide in at the top and bottom edges. Arguments give the tournament id and live
 * flag, and onCreateView builds the list, adapter and header click handlers. loadLeagueTable
 * fetches rows off the main thread, fills the adapter, and records the highlighted row's position
 * for the headers. LeagueTableScrollListener reads that position, scrollPending and the two height
 * offsets from this fragment to place the headers on each scroll. Loads are started on creation,
 * on resume when none is active, and on every MessageEvent, and each pause disposes the current
 * one.
 */
package app.leaguetable

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import analytics2.AnalyticsFragment
import analytics.FensatroEventTracker
import app.content.PredictionRepository
import events.MessageEvent
import app.feed.DivisionTableOnSubscribe
import callaza.FirebaseHolder
import app.fensatro.model.ItemListUpdate
import app.fensatro.model.RankingUpdate
import app.ui.RankingViewBinder
import app.ui.decoration.SpacingItemDecoration
import viewbinding.LeagueTableItemBinding
import viewbinding.RecyclerBinding
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import listeners.Analytics
import observers.CallbackObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.wellera.R

class LeagueTableFragment : AnalyticsFragment() {
    internal lateinit var binding: RecyclerBinding

    private var items: ArrayList<RankingUpdate>? = null
    private var adapter: LeagueTableAdapter? = null
    private var repository: PredictionRepository? = null

    /**
     * Adapter position of the highlighted row, taken from the table's highlightIndex. The scroll
     * listener hides both headers when this is -1.
     */
    internal var highlightedPosition: Int = 0

    private var highlighter: RankingViewBinder? = null
    private var disposables: CompositeDisposable? = null
    private var subscription: CallbackObserver<*>? = null

    /**
     * While true, the scroll listener keeps both headers hidden. A load that finds a highlighted
     * row clears it, and a header tap that starts a smooth scroll sets it again, which hides the
     * headers until a later load clears it.
     */
    internal var scrollPending = true

    private var isLive = false

    private var tournamentId: String? = ""

    /**
     * Pixel offsets used by the scroll listener to park the headers out of view: the second header
     * at -bottomHeight and the first header at +topHeight.
     */
    internal var bottomHeight = 0
    internal var topHeight = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topHeight = requireContext().resources.getDimension(R.dimen.league_table_bottom_top_height).toInt()
        // Starts the headers in their parked positions, the first pushed down and the second
        // pulled up, which matches the listener's state when the highlighted row is on screen.
        binding.firstHeader.rootView.translationY = topHeight.toFloat()
        bottomHeight = requireContext().resources.getDimension(R.dimen.league_table_bottom_top_height).toInt()
        binding.secondHeader.rootView.translationY = -bottomHeight.toFloat()
        loadLeagueTable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            tournamentId = requireArguments().getString("tournament_id")
            isLive = requireArguments().getBoolean("arg_is_live")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent. The root must be a RelativeLayout, because the binding below
        // casts it.
        val view: View = inflater.inflate(R.layout.fragment_league_table, null, false)
        // Each required child is looked up in turn. If any is missing, the matching throw at the
        // end names its resource id.
        val recyclerview: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recyclerview)
        if(recyclerview != null) {
            val viewLeagueTableBottom: View? = ViewBindings.findChildViewById(view, R.id.view_leaguetable_bottom)
            if(viewLeagueTableBottom != null) {
                val binding_label: LeagueTableItemBinding = LeagueTableItemBinding.bind(viewLeagueTableBottom)
                val viewLeagueTableTop: View? = ViewBindings.findChildViewById(view, R.id.view_leaguetable_top)
                if(viewLeagueTableTop != null) {
                    val binding_bar: LeagueTableItemBinding = LeagueTableItemBinding.bind(viewLeagueTableTop)
                    binding = RecyclerBinding(view as RelativeLayout, recyclerview, binding_label, binding_bar)
                    // Double-checked creation of the shared repository, so every fragment uses the
                    // same PredictionRepository instance.
                    if (PredictionRepository.instance == null) {
                        synchronized(PredictionRepository::class.java) {
                            if (PredictionRepository.instance == null) {
                                PredictionRepository.instance = PredictionRepository(requireContext())
                            }
                        }
                    }
                    repository = PredictionRepository.instance
                    highlighter = RankingViewBinder(context)
                    disposables = CompositeDisposable()
                    items = ArrayList(0)
                    val layoutManager = LinearLayoutManager(context)
                    binding.recyclerView.layoutManager = layoutManager
                    adapter = LeagueTableAdapter(context, items!!)
                    binding.recyclerView.adapter = adapter
                    // Adds a fixed gap between rows, read from the vertical_item_spacing dimension
                    // in pixels.
                    binding.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.vertical_item_spacing)))
                    // Tapping a header scrolls to the highlighted row when it lies outside the
                    // visible range or a scroll is pending. For example, with highlightedPosition
                    // 12 and rows 3 to 9 visible, it scrolls. With rows 10 to 15 visible and
                    // nothing pending, it does nothing.
                    binding.secondHeader.rootView.setOnClickListener { v: View? ->
                        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                        val scrollPendingOld = scrollPending
                        if (scrollPendingOld || highlightedPosition < manager.findFirstVisibleItemPosition() || highlightedPosition > manager.findLastVisibleItemPosition()) {
                            scrollPending = true
                            binding.recyclerView.smoothScrollToPosition(highlightedPosition)
                        }
                    }
                    // Same behaviour as the second header's handler, so either header brings the
                    // highlighted row into view.
                    binding.firstHeader.rootView.setOnClickListener { v: View? ->
                        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                        val scrollPendingOld = scrollPending
                        if (scrollPendingOld || highlightedPosition < manager.findFirstVisibleItemPosition() || highlightedPosition > manager.findLastVisibleItemPosition()) {
                            scrollPending = true
                            binding.recyclerView.smoothScrollToPosition(highlightedPosition)
                        }
                    }
                    // Both headers stay hidden until a load reports a highlighted row and the user
                    // scrolls.
                    scrollPending = true
                    binding.firstHeader.rootView.visibility = View.INVISIBLE
                    binding.secondHeader.rootView.visibility = View.INVISIBLE
                    binding.recyclerView.addOnScrollListener(LeagueTableScrollListener(this))
                    return binding.rootView
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_leaguetable_top)}")
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_leaguetable_bottom)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerview)}")
    }

    /**
     * Every MessageEvent triggers a full reload, delivered on the main thread so the adapter can
     * be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent?) {
        loadLeagueTable()
    }

    override fun onPause() {
        super.onPause()
        // Removing the observer from the CompositeDisposable also disposes it. Setting
        // subscription to null lets onResume start a fresh load.
        if (disposables != null && subscription != null) {
            disposables!!.remove(subscription!!)
            subscription = null
        }
        // EventBus rejects registering the same subscriber twice, so registration in onStart and
        // onResume and this unregister are each guarded by isRegistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Only reloads when the previous load was dropped in onPause, or none has been made yet.
        if (subscription == null) {
            loadLeagueTable()
        }

        val settings = FensatroEventTracker.instance
        val id = tournamentId
        // A new random event id on each resume, so every screen view is logged as a separate
        // event.
        val eventId = UUID.randomUUID().toString()
        // The two analytics channels are checked and sent independently. The tournament id is
        // attached to each only when it is not null.
        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "league_table", "view")
            if (id != null) {
                data.identifier2 = id
            }
            logCcaEvent(eventId, data)
        }
        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            if (id != null) {
                bundle.putString("Competition ID", id)
            }
            FirebaseHolder.analytics?.logEvent("screens_view_league_table", bundle)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //load divisions
    @SuppressLint("CheckResult")
    fun loadLeagueTable() {
        val repo = repository
        subscription = if (repo != null) {
            val id = tournamentId!!
            val live = isLive
            // a newer load replaces the one still running
            repo.disposable?.dispose()
            // The work runs on the computation scheduler, and results come back on the main
            // thread, where the adapter and header views are touched.
            val source = Observable.create(DivisionTableOnSubscribe(repo, id, live))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
            val observer = CallbackObserver<ItemListUpdate>({ data: ItemListUpdate ->
                val update = data as ItemListUpdate.ListedItemsUpdate
                val rankings = update.items
                if (adapter != null) {
                    adapter!!.rows.clear()
                    adapter!!.rows.addAll(rankings)
                    // The compact layout is used for small tables: 5 rows give compact, 6 rows do
                    // not.
                    adapter!!.compact = rankings.size <= 5
                    adapter!!.notifyDataSetChanged()
                }
                // The highlight comes from the repository's cached tables for this tournament, not
                // from the emitted rows. Only tables whose matchesFilter equals isLive and that
                // have a highlight are kept.
                val table = repository?.divisionTables?.get(tournamentId!!)
                val highlightedTableList = table?.filter { t -> t.matchesFilter == isLive }?.filter { t -> t.hasHighlight }
                // Exactly one matching table is required. With none or several, the headers,
                // highlightedPosition and scrollPending keep their earlier values.
                val highlightTable = if (highlightedTableList != null && highlightedTableList.size == 1) highlightedTableList.single() else null

                if (highlightTable != null) {
                    val highlightedRow = highlightTable.highlightedItem
                    if (highlighter != null) {
                        // Both headers render the same highlighted row, so whichever edge shows it
                        // displays identical content.
                        highlighter!!.bindRow(highlightedRow, binding.secondHeader.rootView)
                    }
                    if (highlighter != null) {
                        highlighter!!.bindRow(highlightedRow, binding.firstHeader.rootView)
                    }
                    // An index of -1 leaves the position and scrollPending unchanged, so the
                    // headers stay in their previous state.
                    if (highlightTable.highlightIndex != -1) {
                        scrollPending = false
                        highlightedPosition = highlightTable.highlightIndex
                    }
                }
            }, LogErrorHandler, Functions.EMPTY_ACTION)
            source.subscribe(observer)
            observer
        } else null
        // Tracked in the composite so onPause can dispose it.
        disposables?.add(subscription!!)
    }

    interface OnLeagueTableLoadedListener {
        fun onLeagueTableLoaded()
    }

    companion object {
        const val initialIndex = 0
    }
}
