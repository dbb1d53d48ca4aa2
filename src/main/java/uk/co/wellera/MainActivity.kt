/*
 * Hosts the app's bottom-navigation tabs under a toolbar linked to the navigation controller, and
 * receives item selections from the video list and fixtures list fragments. A video list selection
 * either opens a category screen or plays an entry through PlaybackEntryLauncher and logs it. A
 * fixture selection, and a match-centre notification routed through loadPeltaVio, both end in
 * openGarreMex. onCreate builds the views, the player and the controller, then reads the launching
 * intent's "action_from" and "value_from_notification" extras to pick a screen, tab or link.
 * Fields stay null until onCreate runs, and the safe calls on them skip the work in that case.
 */
package uk.co.wellera

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import analytics.FensatroEventTracker
import app.peltavio.adapter.FeedNavigationActivity
import app.feed3.FixtureRepository
import app.fensatro.model.DatumUpdate
import app.ui.PlaybackEntryLauncher
import app.config2.PushManager
import app.push.BundleLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import app.content.FixtureListWatcher
import app.content.MatchRepository2
import app.tabs.TabAnalyticsListener
import deeplink.CalendarSyncBuilder
import uk.co.wellera.ui.fixtures.FixturesListFragment
import uk.co.wellera.ui.players.TeamActivity
import uk.co.wellera.ui.players.profile.ProfileActivity
import uk.co.wellera.ui.settings.SettingsActivity
import uk.co.wellera.ui.video.BaseVideoFragment
import uk.co.wellera.ui.video.VideoCategoryActivity
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MainActivity : FeedNavigationActivity(),
    BaseVideoFragment.OnVideoListFragmentInteractionListener,
    FixturesListFragment.OnFixtureSelectedListener {

    /**
     * Created in onCreate. Until then, the safe calls in onItemSelected skip playback.
     */
    private var videoPlayer: PlaybackEntryLauncher? = null
    private var navController: NavController? = null
    private var bottomNav: BottomNavigationView? = null

    // Opens the match centre once the repository emits, filling in whichever id is missing
    @SuppressLint("CheckResult")
    fun loadPeltaVio(externalId: String?, fensatroId: String?) {
        // The callback runs once, with the subject's current value or else its first one.
        val observable = MatchRepository2.getInstance(this@MainActivity).squadSubject
        val fixtureRepo = FixtureRepository.getInstance(this)
        // Errors reach the empty handler and are dropped. If the subject completes without
        // emitting, nothing opens.
        observable.subscribeOn(Schedulers.io()).firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    { fixtures ->
                        // Resolve whichever id is missing from the other
                        var lExternal: String? = externalId
                        var lFensatro: String? = fensatroId
                        // Notifications pass "" for the unknown id, so empty counts as missing
                        // here. The fensatro id stays null if the map is null or has no entry for
                        // the external id.
                        if (fensatroId.isNullOrEmpty()) {
                            // The fensatroIds map is read only while holding referenceLock.
                            synchronized(fixtureRepo.referenceLock) {
                                lFensatro = fixtureRepo.fensatroIds?.get(externalId)
                            }
                        }
                        // The external id lookup is not done under referenceLock.
                        if (externalId.isNullOrEmpty()) {
                            lExternal = fixtureRepo.findExternalId(fensatroId)
                        }
                        // Either id can still be null here. For example, externalId "123" with
                        // fensatroId "" and no "123" key in the map gives openGarreMex("123",
                        // null).
                        openGarreMex(lExternal, lFensatro)
                    }, { _ -> }, Functions.EMPTY_ACTION
            )
    }

    override fun onVideoIdSelected(id: String?) {
        if (id != null) {
            // "5#@@#Highlights" gives category id "5" and name "Highlights". If the marker is
            // missing, both calls return the whole string, so id and name are the same.
            val categoryId = id.substringBefore("#@@#")
            val categoryText = id.substringAfter("#@@#")
            val intent = Intent(this, VideoCategoryActivity::class.java)
            intent.putExtra("video_category_id", categoryId)
            intent.putExtra("video_category_name", categoryText)
            startActivity(intent)
        }
    }

    override fun onItemSelected(datum: DatumUpdate?) {
        var entryId: String? = null
        var entryName: String? = null
        // The code picks the subtype: 1 casts to SingleDatumUpdate and 3 casts to PairDatumUpdate.
        // Any other code returns without playing or logging.
        when (datum!!.code) {
            1 -> {
                val uDatum = (datum as DatumUpdate.SingleDatumUpdate).datum
                if (uDatum.mediaData == null || uDatum.mediaData.entryId == null) {
                    return
                }
                entryId = uDatum.mediaData.entryId
                videoPlayer?.playEntry(entryId)
                entryName = uDatum.metaData?.title
            }
            3 -> {
                val pDatum = (datum as DatumUpdate.PairDatumUpdate).datum
                if (pDatum.mediaData == null || pDatum.mediaData.entryId == null) {
                    return
                }
                entryId = pDatum.mediaData.entryId
                videoPlayer?.playEntry(entryId)
                entryName = pDatum.metaData?.title
            }
            else -> return
        }
        // Reached only once an entry id exists. It is logged even when videoPlayer is still null,
        // and the name may be null when metadata or its title is missing.
        FensatroEventTracker.instance.logVideosListLink(entryId, entryName)
    }

    override fun onFixtureSelected(fixture: Match?) {
        // A null fixture or missing matchInfo does nothing. Both ids are passed as stored, with no
        // lookup.
        val matchInfo = fixture?.matchInfo
        if (matchInfo != null) {
            openGarreMex(
                matchInfo.externalId,
                matchInfo.fensatro_id
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        toolbar.title = "Home"

        bottomNav = findViewById(R.id.nav_view)
        navController = findNavController(R.id.nav_host_fragment)

        videoPlayer = PlaybackEntryLauncher(this)
        // Create the shared instances up front
        FixtureListWatcher.getInstance(this)
        MatchRepository2.getInstance(this@MainActivity)

        // These five tab ids count as top-level, so the action bar shows no Up arrow on them. The
        // same set goes to TabAnalyticsListener below.
        val topLevelNavDests: Set<Int> =
            setOf(
                R.id.navigation_latest,
                R.id.navigation_football,
                R.id.navigation_tv,
                R.id.navigation_store,
                R.id.navigation_more
            )

        // No drawer layout is attached. If the controller cannot navigate up, the fallback returns
        // false.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelNavDests)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        // Needs setSupportActionBar to have run above, so that an action bar exists to link.
        setupActionBarWithNavController(
            navController!!, appBarConfiguration
        )

        bottomNav?.setupWithNavController(navController!!)

        navController?.addOnDestinationChangedListener(
            TabAnalyticsListener(
                topLevelNavDests
            )
        )

        // A notification's tap brings its message's data: the push manager routes it
        // (NotificationHandler starts this screen again with the action below) and reports the open.
        if (intent.hasExtra("google.message_id")) PushManager.onEvent(BundleLogger(intent.extras))

        // Handle the action passed in from a notification
        val intent = intent
        val action = intent.getStringExtra("action_from")
        val notificationValue = intent.getStringExtra("value_from_notification")

        // A missing action, or one not listed below, leaves the activity on its start tab.
        action?.let {

            when (it) {
                "open_match_center_external" ->  {
                    if(notificationValue!!.isNotEmpty()) {
                        // The empty fensatro id makes loadPeltaVio look it up from the external
                        // id.
                        loadPeltaVio(notificationValue, "")
                    }
                }
                "open_url" -> {
                    if(notificationValue!!.isNotEmpty() &&
                        notificationValue.startsWith("https", 0, false)) {
                        CalendarSyncBuilder(this).openLink(notificationValue)
                    }
                }
                "open_match_center" -> {
                    if(notificationValue!!.isNotEmpty()) {
                        // The empty external id makes loadPeltaVio resolve it from the fensatro
                        // id.
                        loadPeltaVio("", notificationValue)
                    }
                }
                "open_news" -> {
                    // Unlike the other actions, this one passes an empty value through. It only
                    // skips null.
                    if(notificationValue != null) {
                        openNewsCarousel(notificationValue)
                    }
                }
                "open_team" -> {
                    if(notificationValue!!.isNotEmpty()) {
                        val teamIntent = Intent(this, TeamActivity::class.java)
                        startActivity(teamIntent)
                    }
                }
                "open_player" -> {
                    // The team screen starts first and the profile second, so the profile sits
                    // above the team screen.
                    if(notificationValue!!.isNotEmpty()) {
                        startActivity(Intent(this, TeamActivity::class.java))

                        val profileIntent = Intent(this, ProfileActivity::class.java)
                        profileIntent.putExtra("person_id", notificationValue)
                        startActivity(profileIntent)
                    }
                }
                "open_latest" -> {
                    // This and the following tab actions ignore the notification value and switch
                    // tabs through the controller set up above.
                    navController?.navigate(R.id.navigation_latest)
                }
                "open_tournaments" -> {
                    navController?.navigate(R.id.navigation_football)
                }
                "open_wba_tv" -> {
                    navController?.navigate(R.id.navigation_tv)
                }
                "open_store" -> {
                    navController?.navigate(R.id.navigation_store)
                }
                "open_more" -> {
                    navController?.navigate(R.id.navigation_more)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater: MenuInflater = this.menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Settings consumes the click and returns true. The kits and tickets items open their link and
     * then fall through, so the result comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_settings -> {
                // User chose the "Settings" item, show the app settings UI...
                val  intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                return true
            }
            R.id.menu_item_kits -> {
                val url = "https://clubstore.example/"
                CalendarSyncBuilder(this).openLink(url)
            }
            R.id.menu_item_tickets -> {
                val url = "https://tickets.example/club"
                CalendarSyncBuilder(this).openLink(url)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
