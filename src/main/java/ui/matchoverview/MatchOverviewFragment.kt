/*
 * Shows a match overview list: a RecyclerView fed by a SummaryAdapter whose rows come from several
 * per-match loaders merged into one cached stream. The host activity must implement three listener
 * interfaces, which onAttach checks, and the fragment arguments supply the match and drupal ids
 * read in onCreate. onCreateView builds the list and the shared ClubDataManager, so loadData must
 * not run before it. onResume calls loadData, and so does any MessageEvent posted between onStart
 * and onStop. loadData keeps one live subscription in disposables, replaces it on each call and
 * drops it in onStop; the stream's items, error and completion drive the progress bar, the
 * no-content view and the overlay dismissal.
 */
package ui.matchoverview

import analytics.FensatroEventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ClubDataManager
import app.content.MatchDetailLoader
import app.content.MatchSource
import app.content.OverviewCombiner
import app.content.ReportSource
import app.content.PredictionRepository as TournamentRepository
import app.feed.LeagueFeedRankingMapper
import app.feed.TournamentItemsMapper
import app.leaguetable.LeagueTableFragment
import app.peltavio.adapter.ActionListener
import app.peltavio.adapter.SummaryAdapter
import app.outline.DimensionUtils
import app.overlay.TimedOverlay
import app.fensatro.model.ResponseMessage
import events.MessageEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import listeners.Analytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import subjects.ResultCallback
import callaza.FirebaseHolder
import schedulers.SchedulerProvider
import sections.SectionLoader
import uk.co.wellera.R
import uk.co.wellera.ui.live_scores.LiveScoresFragment
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

open class MatchOverviewFragment : TimedOverlay() {
    /**
     * Read from the "match_id" argument and null when that is absent; null is then used as the
     * cache key and passed to every loader.
     */
    private var matchId : String? = null
    /**
     * Read from the "drupal_id" argument and only used as an analytics identifier in onResume.
     */
    private var drupalId : String? = null
    private lateinit var repository : ClubDataManager
    private val disposables = CompositeDisposable()
    private var listener: ActionListener? = null

    /**
     * Set from the host in onAttach and handed to the adapter; onDetach clears only listener, so
     * this and matchesListener keep referring to the host.
     */
    var teamTabListener : LeagueTableFragment.OnLeagueTableLoadedListener? = null
    var matchesListener : LiveScoresFragment.MatchesListInteractionListener? = null

    /**
     * The current stream subscription, kept so a reload or onStop can remove it from disposables,
     * which also disposes it.
     */
    private var subscription: Disposable? = null
    private var items : ArrayList<ResponseMessage?> = ArrayList()

    private lateinit var progressBar : View
    private lateinit var adapter : SummaryAdapter
    private lateinit var context: Context
    private lateinit var recyclerView:RecyclerView
    private lateinit var noContentView : View

    override fun onAttach(c: Context) {
        super.onAttach(c)
        // All three interfaces are required because each is passed to the adapter; a host missing
        // any one fails at once with a RuntimeException.
        if (c is ActionListener && c is LeagueTableFragment.OnLeagueTableLoadedListener
            && c is LiveScoresFragment.MatchesListInteractionListener) {
            listener = c
            teamTabListener = c
            matchesListener = c
        } else {
            throw RuntimeException(c.toString()
                    + " must implement OnBlueBirdsListFragmentInteractionListener" +
                    " && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener" +
                    " && MatchesListFragment.OnMatchesListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both ids stay null.
        if (arguments != null) {
            matchId= arguments!!.getString("match_id")
            val id = arguments!!.getString("drupal_id")
            drupalId = id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment

        var view : View? = view
        // Reuses the fragment's current view if it is non-null, otherwise inflates a new one.
        view = view ?: inflater.inflate(R.layout.fragment_overview_list, container, false)
        context = view.context
        progressBar = view.findViewById(R.id.container_progress_bar)
        noContentView = view.findViewById(R.id.container_no_content)
        // Points the inherited overlay fields at this fragment's views: the no-content view
        // becomes contentView and the progress bar becomes loadingView.
        contentView = noContentView
        loadingView = progressBar

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        // use a linear layout manager
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // A fresh list for each view; the adapter receives this instance, and later results reach
        // the adapter through replaceItems rather than this field.
        items = ArrayList()

        val dimension = DimensionUtils.getDimension()
        adapter = SummaryAdapter(
            context,
            dimension,
            items,
            listener,
            teamTabListener,
            matchesListener,
            null,
            1,
            isDarkMode()
        )
        recyclerView.adapter = adapter

        val con = context
        // Double-checked creation of the shared ClubDataManager. The outer check avoids locking
        // once the manager exists, and the inner check stops two threads from both constructing
        // it.
        if (ClubDataManager.instance == null) {
            synchronized(ClubDataManager::class.java) {
                if (ClubDataManager.instance == null) {
                    ClubDataManager.instance = ClubDataManager(con)
                }
            }
        }
        repository = ClubDataManager.instance!!
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Guarded because registering the same subscriber twice on the default EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (disposables != null && subscription != null) {
            // Removing the subscription also disposes it, so no results reach the views while
            // stopped; onResume reloads afterwards.
            disposables.remove(subscription!!)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    /**
     * Any MessageEvent, whatever its content, triggers a full reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        loadData()
    }

    /**
     * Reloads on every resume. Fensatro gets the drupal id and match id as identifiers 1 and 2.
     * Firebase gets only the drupal id, under "Match ID".
     */
    override fun onResume() {
        super.onResume()
        loadData()
        val settings = FensatroEventTracker.instance
        val id = drupalId
        val id_match = matchId
        // A new random UUID is generated on each resume and passed to trackEvent as the event
        // name, so every screen view gets a distinct name.
        val name = java.util.UUID.randomUUID().toString()
        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "match_overview", "view")
            //add your custom parameters
            if (id != null) {
                data.identifier1 = id
            }
            if (id_match != null) {
                data.identifier2 = id_match
            }
            trackEvent(name, data)
        }
        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            if (id != null) {
                bundle.putString("Match ID", id)
            }
            val analytics = FirebaseHolder.analytics
            if (analytics != null) {
                analytics.logEvent("screens_view_match_overview", bundle)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        // Starts the base overlay's timed loading state before anything is fetched.
        showWithTimeout()
        val matchId = matchId
        // The repository's predictionsCache keeps one ResultCallback per match id, so reloads and
        // other instances showing the same match reuse one stream. When no entry exists, one is
        // created and stored first.
        val streams = repository.predictionsCache as HashMap<String?, ResultCallback<List<ResponseMessage>>>
        val stream: ResultCallback<List<ResponseMessage>>?
        if (streams.containsKey(matchId)) {
            stream = streams[matchId]
        } else {
            stream = ResultCallback()
            streams[matchId] = stream
        }
        // Sources are collected in a fixed order and passed to OverviewCombiner as built. The
        // order is: detail loaders with 1 then 0, match sources with 1 then 0, the section loader,
        // report sources with 1 then 0, and last the tournament items source.
        val sources = ArrayList<Any?>(0)
        // Each loader is wrapped with Observable.create, subscribed on the subscribe scheduler and
        // observed on the observe scheduler.
        val firstDetailSource = Observable.create(MatchDetailLoader(repository, matchId, 1))
        val subscribeScheduler = SchedulerProvider.subscribeScheduler
        val scheduledDetailSource = firstDetailSource.subscribeOn(subscribeScheduler)
        val observeScheduler = SchedulerProvider.observeScheduler
        val observedDetailSource = scheduledDetailSource.observeOn(observeScheduler)
        sources.add(observedDetailSource)
        val secondDetailSource = Observable.create(MatchDetailLoader(repository, matchId, 0))
        val scheduledSecondDetailSource = secondDetailSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledSecondDetailSource)
        val firstMatchSource = Observable.create(MatchSource(repository, matchId, 1))
        val scheduledFirstMatchSource = firstMatchSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledFirstMatchSource)
        val secondMatchSource = Observable.create(MatchSource(repository, matchId, 0))
        val scheduledSecondMatchSource = secondMatchSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledSecondMatchSource)
        val sectionSource = Observable.create(SectionLoader(1, repository, matchId))
        val scheduledSectionSource = sectionSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledSectionSource)
        val fragmentSource = Observable.create(ReportSource(repository, matchId, 1))
        val scheduledFragmentSource = fragmentSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledFragmentSource)
        val reportSource = Observable.create(ReportSource(repository, matchId, 0))
        val scheduledReportSource = reportSource.subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        sources.add(scheduledReportSource)

        val repositoryContext = repository.context
        // Same double-checked creation as for ClubDataManager, built from the repository's
        // context.
        if (TournamentRepository.instance == null) {
            synchronized(TournamentRepository::class.java) {
                if (TournamentRepository.instance == null) {
                    TournamentRepository.instance = TournamentRepository(repositoryContext)
                }
            }
        }
        val tournamentRepository = TournamentRepository.instance!!
        // the tournament of the match is looked up by its external id
        val matchDao = tournamentRepository.matchDao
        // Any missing link in the chain yields a null externalId: no DAO, an unknown match, or no
        // match info or calendar.
        val externalId = matchDao?.getMatch(matchId)?.matchInfo?.tournamentCalendar?.externalId
        val tournamentDao = tournamentRepository.localStore
        // The ranking branch needs both the external id and the local store. fetchLeagues results
        // go through LeagueFeedRankingMapper and then TournamentItemsMapper.
        val rankingSource = if (externalId != null && tournamentDao != null) {
            val tournamentSource = tournamentDao.fetchLeagues(externalId, true)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
            val rankingMapper = LeagueFeedRankingMapper(tournamentRepository, externalId)
            tournamentSource.map { rankingMapper(it) }
        } else {
            null
        }
        val itemsSource = if (rankingSource != null) {
            val itemsMapper = TournamentItemsMapper(externalId!!)
            rankingSource.map { itemsMapper(it) }
        } else {
            null
        }
        // Added even when null, so the list always has eight entries and the last one may be null.
        sources.add(itemsSource)
        OverviewCombiner.combine(stream, sources)

        // The previous subscription is removed, and so disposed, before subscribing again.
        // Repeated loads from resume and events therefore do not stack handlers on the shared
        // stream.
        subscription?.let { disposables.remove(it) }
        subscription = stream!!.subscribeOn(subscribeScheduler)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(Consumer<List<Any?>?> { items ->
                    if (items!!.size == 0) {
                        // Example: an empty list only shows the no-content view and leaves the
                        // adapter and overlay untouched. A list of three messages hides the
                        // no-content view, hands all three to the adapter and dismisses the
                        // overlay.
                        noContentView.setVisibility(View.VISIBLE)
                    } else {
                        noContentView.setVisibility(View.GONE)
                        // The combined items are cast unchecked to ResponseMessage, and each
                        // emission's whole list is passed to replaceItems.
                        val list: List<ResponseMessage> = items as List<ResponseMessage>
                        adapter.replaceItems(list)
                        dismiss()
                    }
                },
                        Consumer<Throwable> { throwable: Throwable? ->
                            if (throwable!!.message.equals("feed_error_404")) {
                                // Only an error whose message is exactly "feed_error_404" shows
                                // the no-content view; any error hides the progress bar.
                                noContentView.setVisibility(View.VISIBLE)
                            }
                            progressBar.setVisibility(View.GONE)
                        }, Action {
                    progressBar.setVisibility(View.GONE)
                    // On completion the no-content view appears only if the adapter has no rows,
                    // for example after every emission was empty.
                    if (adapter.getItemCount() == 0) {
                        noContentView.setVisibility(View.VISIBLE)
                    }
                })
        disposables.add(subscription!!)
    }
}
