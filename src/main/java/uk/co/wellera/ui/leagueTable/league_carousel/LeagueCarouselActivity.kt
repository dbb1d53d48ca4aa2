/*
 * Shows league tables one per page in a ViewPager2, titled after the visible competition. onCreate
 * binds the layout by checking each required view and throwing if one is absent, then gets or
 * creates the shared PredictionRepository. Each onResume logs a screen-view event, registers the
 * page callback and loads the tables on an IO thread. The loader filters them to the intent's
 * tournament id and builds the adapter on the main thread. onPause unregisters the callback and
 * disposes that load. The page callback and the loader share tournamentTables and currentPage, so
 * a reload returns to the page last shown.
 */
package uk.co.wellera.ui.leagueTable.league_carousel

import analytics2.AnalyticsActivity
import adapters.TournamentTablesAdapter
import analytics.FensatroEventTracker
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import click.OnClickHandler
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import callaza.FirebaseHolder
import app.feed.CompetitionListMapper
import metaconfig.CompetitionFilter
import app.fensatro.profile.StandingsCalendarMapper
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.content.PredictionRepository
import competitions.CompetitionItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import listeners.Analytics
import observers.CallbackObserver
import uk.co.wellera.R
import app.outline.DimensionUtils
import viewbinding.PagerBinding

class LeagueCarouselActivity : AnalyticsActivity() {

    lateinit var binding: PagerBinding
    var repository: PredictionRepository? = null
    var darkTheme = false
    /**
     * Updated by the page callback and reused by each table load to restore the selected page;
     * starts at the first page.
     */
    var currentPage = 0
    /**
     * The table load in progress, kept so onPause can dispose it; null when the repository chain
     * was incomplete.
     */
    var tableSubscription: CallbackObserver<Unit>? = null
    var tournamentId: String? = ""
    /**
     * The tables currently in the adapter after the tournament filter; the page callback reads
     * them for titles.
     */
    var tournamentTables: List<CompetitionItem>? = emptyList()
    val disposables: CompositeDisposable = CompositeDisposable()

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            // Falls back to the default title when no tables are held or the item at this position
            // has no name.
            val title = tournamentTables?.get(position)?.name ?: "League Table"
            supportActionBar!!.title = title
            currentPage = position
            super.onPageSelected(position)
        }
    }

    /**
     * Both arrow images and the header background get one shared color, chosen by the theme flag.
     */
    fun applyThemeColor(darkTheme: Boolean) {
        if (darkTheme) {
            val color = ContextCompat.getColor(this, R.color.fill_primary)

            DimensionUtils.setTint(binding.imageLeft, color)
            DimensionUtils.setTint(binding.imageRight, color)
            binding.headerLayout.setBackgroundColor(color)
        } else {
            val color = ContextCompat.getColor(this, R.color.fill_primary_alt)

            DimensionUtils.setTint(binding.imageLeft, color)
            DimensionUtils.setTint(binding.imageRight, color)
            binding.headerLayout.setBackgroundColor(color)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_league_carousel, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.container_bt
        // Each step sets missingId to the next id before looking it up, so a null result leaves
        // the error below naming that view; only a full chain of found views reaches the binding
        // and returns.
        val headerLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_bt)
        if (headerLayout != null) {
            missingId = R.id.container_live_bt
            val contentLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_live_bt)
            if (contentLayout != null) {
                missingId = R.id.container_toolbar
                // This view, the divider and the label below must exist, but none of them is kept
                // in the binding.
                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) != null) {
                    missingId = R.id.cross_one
                    val imageLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.cross_one)
                    if (imageLeft != null) {
                        missingId = R.id.cross_two
                        val imageRight = ViewBindings.findChildViewById<ImageView>(view, R.id.cross_two)
                        if (imageRight != null) {
                            missingId = R.id.divider
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.divider) != null) {
                                missingId = R.id.lv_live_bt_text
                                if (ViewBindings.findChildViewById<LabelView>(view, R.id.lv_live_bt_text) != null) {
                                    missingId = R.id.pager_indicator
                                    val pagerIndicator = ViewBindings.findChildViewById<IndefinitePagerIndicator>(
                                        view, R.id.pager_indicator
                                    )
                                    if (pagerIndicator != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                                        if (toolbar != null) {
                                            missingId = R.id.view_pager
                                            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                                            if (viewPager != null) {
                                                val root = view as RelativeLayout
                                                binding = PagerBinding(
                                                    root, headerLayout, contentLayout, imageLeft, imageRight,
                                                    pagerIndicator, toolbar, viewPager
                                                )
                                                setContentView(root)
                                                setSupportActionBar(binding.toolbar)
                                                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                                                supportActionBar?.setHomeButtonEnabled(true)
                                                supportActionBar!!.title = "League Table"

                                                applyThemeColor(darkTheme)

                                                val clickListener = OnClickHandler(this, 3)
                                                binding.contentLayout.setOnClickListener(clickListener)

                                                // If the extra is absent this is null, and every
                                                // loaded table is shown rather than one.
                                                tournamentId = intent.getStringExtra("tournament_id")

                                                // Double-checked locking: the second null check
                                                // inside the class lock stops two threads from both
                                                // creating a repository.
                                                if (PredictionRepository.instance == null) {
                                                    synchronized(PredictionRepository::class.java) {
                                                        if (PredictionRepository.instance == null) {
                                                            PredictionRepository.instance = PredictionRepository(this)
                                                        }
                                                    }
                                                }
                                                repository = PredictionRepository.instance
                                                // Links the indicator dots to the pager so they
                                                // follow page changes.
                                                binding.pagerIndicator.attachToViewPager2(binding.viewPager)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found; the resource name of missingId
        // identifies the failing view in the crash.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        // CompositeDisposable.remove also disposes the observer, so a load that finishes after the
        // pause no longer changes the pager.
        tableSubscription?.let { disposables.remove(it) }
    }

    override fun onResume() {
        super.onResume()

        val tracker = FensatroEventTracker.instance
        // A fresh id is made on each resume, so each screen view is sent as a separate event.
        val eventId = java.util.UUID.randomUUID().toString()
        if (tracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "league_tables", "view")
            trackEvent(eventId, data)
        }
        if (tracker.firebaseEnabled) {
            val eventName = "screens_view_league_tables".replace(" ", "_")
            FirebaseHolder.analytics?.logEvent(eventName, null)
        }
        // Registered on each resume to pair with the unregister in onPause; the table load then
        // runs again, keeping currentPage from before.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        loadTournamentTables()
    }

    /**
     * Saves the tournament id under the same key the launching intent uses.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tournament_id", tournamentId)
    }

    /**
     * Builds the table stream from repository, then matchCache, then manager; if any link is null
     * no load starts and tableSubscription becomes null.
     */
    fun loadTournamentTables() {
        val currentRepository = repository
        var observer: CallbackObserver<Unit>? = null
        if (currentRepository != null) {
            val dataRepository = currentRepository.matchCache
            val tablesSource = if (dataRepository != null) {
                val metaconfigRepository = dataRepository.manager
                val competitions = if (metaconfigRepository != null) {
                    // The metaconfig is fetched while holding the manager's lock, so callers
                    // sharing that manager do not fetch at the same time.
                    val currentCompetitions = synchronized(metaconfigRepository) {
                        metaconfigRepository.fetchMetaconfig()
                    }
                    // Competitions pass CompetitionFilter and are then mapped to standings using
                    // the match cache; the next step turns the result into CompetitionItem lists.
                    currentCompetitions.filter(CompetitionFilter).map(StandingsCalendarMapper(dataRepository))
                } else {
                    null
                }
                competitions?.let { it.map(CompetitionListMapper(currentRepository)) }
            } else {
                null
            }
            if (tablesSource != null) {
                // Example: tournamentId "12" with tables of ids "12" and "40" leaves one table, so
                // the pager has one page and the indicator is hidden; with a null id both tables
                // stay and the indicator shows.
                val showTables: (List<CompetitionItem>) -> Unit = { tournamentTables ->

                    val filteredTables = tournamentId?.let { id ->
                        tournamentTables.filter { table -> table.id == id }
                    } ?: tournamentTables

                    this.tournamentTables = filteredTables

                    val adapter = TournamentTablesAdapter(darkTheme, filteredTables, this)
                    binding.viewPager.adapter = adapter
                    binding.viewPager.setCurrentItem(currentPage, false)
                    binding.pagerIndicator.visibility = if (filteredTables.size > 1) View.VISIBLE else View.GONE
                }
                // Loading runs on an IO thread and showTables runs on the main thread, where the
                // pager and indicator can be changed.
                val tables = tablesSource.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(showTables)
                val tableObserver = CallbackObserver<Unit>({ }, { }, Functions.EMPTY_ACTION)
                observer = tableObserver
                tables.subscribe(tableObserver)
            }
        }
        // Stored and added to disposables so that onPause can dispose this particular load.
        tableSubscription = observer
        observer?.let { disposables.add(it) }
    }

    companion object {
        const val INVALID_ID = -1
    }
}
