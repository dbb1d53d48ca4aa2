/*
 * Shows a player's season statistics as a grid of stat views, two per row, plus up to three
 * highlighted bubble stats, with a timed overlay while loading. The person id arrives through the
 * "person_id" argument that newInstance sets. onCreateView creates the shared PlayerStatsCache and
 * finds the views, and loadPlayerStats runs on every onResume and on every MessageEvent posted to
 * the EventBus. Each load subscribes to the cache's season-stats source, whose result reaches the
 * rendering observer through a ResultCallback. onStop clears all load subscriptions and
 * unregisters from the EventBus.
 */
package app.playerprofile

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.content.EmptyListOnError
import app.content.PlayerStatsCache
import app.content.SeasonStatsMapper
import app.feed2.StatEntry
import app.overlay.TimedOverlay
import app.ui.ChainedStatComparator
import app.ui.SeasonStatViewFactory
import app.ui.StatRankComparator
import app.ui.StatSortOrderComparator
import events.MessageEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import callaza.FirebaseHolder
import observers.CallbackObserver
import schedulers.SchedulerProvider
import subjects.ResultCallback
import uk.co.wellera.R

class PlayerStatsFragment : TimedOverlay() {
    /**
     * Holds the most recent rendering observer; that observer is also added to disposables, and
     * clearing disposables is what cancels it.
     */
    var subscription: CallbackObserver<*>? = null
    lateinit var playerStatsPresenter: SeasonStatViewFactory

    var playerStatsRepository: app.content.PlayerStatsCache? = null
    var personId: String? = null
    lateinit var seasonStatsContentLayout: LinearLayout
    lateinit var mainContainer: View
    var noContentView: View? = null
    var progressBar: View? = null

    /**
     * Collects both the source subscription and the rendering observer of every load; it is
     * cleared in onStop.
     */
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            personId = it.getString("person_id")
        }

        // Defaults to an empty string so that the personId!! in loadPlayerStats cannot throw when
        // the argument is missing.
        if (personId == null)
            personId = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_player_stats, container, false)
        val context = view.context!!
        playerStatsPresenter = SeasonStatViewFactory(context)
        // Double-checked locking takes the class lock only while no cache exists yet, and the
        // inner check stops two threads from both creating one; the cache is built with the view's
        // context.
        if (PlayerStatsCache.instance == null) {
            synchronized(PlayerStatsCache::class.java) {
                if (PlayerStatsCache.instance == null) {
                    PlayerStatsCache.instance = PlayerStatsCache(context)
                }
            }
        }
        playerStatsRepository = PlayerStatsCache.instance
        seasonStatsContentLayout = view.findViewById(R.id.container_content)
        mainContainer = view.findViewById(R.id.main_container)
        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        return view
    }

    /**
     * Any MessageEvent triggers a full reload on the main thread; the event's contents are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        loadPlayerStats()
    }

    override fun onResume() {
        super.onResume()
        loadPlayerStats()
    }

    override fun onStart() {
        super.onStart()
        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // onStart from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposes every pending load before unregistering, so pending loads stop delivering
        // results once the fragment is stopped.
        disposables.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @SuppressLint("CheckResult")
    fun loadPlayerStats() {
        // Each call starts the overlay timer; the success path calls dismiss() only when the stats
        // list is non-empty.
        showWithTimeout()

        val cache = playerStatsRepository
        val observer: CallbackObserver<List<StatEntry?>>?
        if (cache != null) {
            val personId = personId!!
            val callback = ResultCallback<List<StatEntry?>>()
            val statsRepository = cache.database
            // The lock is held only while fetchSeasonStats builds the source; the subscription
            // below starts after the lock is released.
            val source = synchronized(statsRepository) {
                val feedUrl: String? = "734"
                statsRepository.fetchSeasonStats(personId, feedUrl ?: "")
            }
            // SeasonStatsMapper and EmptyListOnError both receive the cache and the callback, and
            // the callback is the stream the rendering observer below subscribes to.
            disposables.add(
                source
                    .subscribeOn(SchedulerProvider.subscribeScheduler)
                    .observeOn(SchedulerProvider.observeScheduler)
                    .subscribeWith(
                        CallbackObserver(
                            SeasonStatsMapper(cache, personId, callback),
                            EmptyListOnError(cache, callback),
                            Functions.EMPTY_ACTION,
                        ),
                    ),
            )

            // Renders whatever arrives on callback: a null or empty list switches to the
            // no-content view, and any other list fills the grid and the bubbles.
            observer = CallbackObserver<List<StatEntry?>>(
                { seasonStats ->
                    if (seasonStats == null || seasonStats.isEmpty()) {
                        noContentView?.visibility = View.VISIBLE
                        progressBar?.visibility = View.GONE
                        mainContainer.visibility = View.GONE
                    } else {
                        dismiss()

                        mainContainer.visibility = View.VISIBLE

                        // season stats are laid out in rows of two
                        val presenter = playerStatsPresenter
                        val contentLayout = seasonStatsContentLayout
                        // Cleared first so that a repeated load replaces the rows instead of
                        // appending to them.
                        contentLayout.removeAllViews()
                        // Trace for five sorted stats A to E: the layout starts empty and
                        // getChildAt(-1) returns null, so A opens a new row. B joins that row
                        // because it holds one child. C finds a full row and opens a new one, D
                        // joins it, and E opens a third, giving [A,B], [C,D], [E].
                        for (stat in seasonStats.sortedWith(StatSortOrderComparator<Any>()).toMutableList()) {
                            val lastView = contentLayout.getChildAt(contentLayout.childCount - 1)
                            val lastIsRow = lastView is LinearLayout
                            val row: LinearLayout
                            if (lastIsRow) {
                                val lastRow = lastView as LinearLayout
                                if (lastRow.childCount < 2) {
                                    lastRow.addView(presenter.createView(stat))
                                    continue
                                }
                                // Rows opened after a full row use MATCH_PARENT width; only the
                                // row opened on an empty layout uses WRAP_CONTENT.
                                row = LinearLayout(presenter.context)
                                row.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    2.0f,
                                )
                                row.orientation = LinearLayout.HORIZONTAL
                            } else {
                                row = LinearLayout(presenter.context)
                                row.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    2.0f,
                                )
                                row.orientation = LinearLayout.HORIZONTAL
                                Log.d("aaa", "stat_object C ${stat?.name} last_view is L $lastIsRow")
                            }
                            row.addView(presenter.createView(stat))
                            contentLayout.addView(row)
                        }

                        // draws data for bubble stats
                        val bubbleStats = seasonStats.sortedWith(ChainedStatComparator<Any>(StatRankComparator<Any>()))
                        val bubblesContainer = mainContainer.findViewById<View>(R.id.container_bubbles_stats)
                        val statOneContainer = mainContainer.findViewById<View>(R.id.container_stat_one)
                        val statTwoContainer = mainContainer.findViewById<View>(R.id.container_stat_two)
                        val statThreeContainer = mainContainer.findViewById<View>(R.id.container_stat_three)
                        val statOneLabel = mainContainer.findViewById<LabelView>(R.id.label_stat_one)
                        val statOneValue = mainContainer.findViewById<LabelView>(R.id.lv_stat_one_value)
                        val statTwoLabel = mainContainer.findViewById<LabelView>(R.id.label_stat_two)
                        val statTwoValue = mainContainer.findViewById<LabelView>(R.id.lv_stat_two_value)
                        val statThreeLabel = mainContainer.findViewById<LabelView>(R.id.label_stat_three)
                        val statThreeValue = mainContainer.findViewById<LabelView>(R.id.lv_stat_three_value)
                        bubblesContainer.visibility = View.VISIBLE
                        // Slots are filled in order from the ranked list. With two stats, slots
                        // one and two show them and slot three is hidden; with none, all three
                        // slots are hidden while the bubbles container itself stays visible.
                        if (bubbleStats.size > 0) {
                            statOneContainer.visibility = View.VISIBLE
                            val stat = bubbleStats[0]
                            val name = stat?.name
                            val value = stat?.value
                            statOneLabel.text = FirebaseHolder.formatLabel(name)
                            statOneValue.text = value.toString()
                        } else {
                            statOneContainer.visibility = View.GONE
                        }
                        if (bubbleStats.size > 1) {
                            statTwoContainer.visibility = View.VISIBLE
                            val stat = bubbleStats[1]
                            val name = stat?.name
                            val value = stat?.value
                            statTwoLabel.text = FirebaseHolder.formatLabel(name)
                            statTwoValue.text = value.toString()
                        } else {
                            statTwoContainer.visibility = View.GONE
                        }
                        if (bubbleStats.size > 2) {
                            statThreeContainer.visibility = View.VISIBLE
                            val stat = bubbleStats[2]
                            val name = stat?.name
                            val value = stat?.value
                            statThreeLabel.text = FirebaseHolder.formatLabel(name)
                            statThreeValue.text = value.toString()
                        } else {
                            statThreeContainer.visibility = View.GONE
                        }
                    }
                },
                { error ->
                    if (error.message == "feed_error_404") {
                        // Only an error whose message is exactly "feed_error_404" switches to the
                        // no-content view; for any other error the views stay as they are, apart
                        // from the progress bar being hidden.
                        noContentView?.visibility = View.VISIBLE
                        mainContainer.visibility = View.GONE
                    }
                    progressBar?.visibility = View.GONE
                },
                Functions.EMPTY_ACTION,
            )
            // observeOn is applied twice, and the last one decides where the observer runs, so
            // rendering happens on SchedulerProvider.mainThread().
            callback
                .subscribeOn(SchedulerProvider.subscribeScheduler)
                .observeOn(SchedulerProvider.observeScheduler)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(observer)
        } else {
            observer = null
        }
        subscription = observer
        disposables.add(observer!!)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /**
         * Creating Instance of Player Stats Fragment
         * @param personId Person ID of Player
         */
        fun newInstance(personId: String): PlayerStatsFragment {
            // Stores the id under "person_id", the key that onCreate reads back.
            return PlayerStatsFragment().apply {
                val args = Bundle()
                args.putString("person_id", personId)
                arguments = args
            }
        }
    }

}
