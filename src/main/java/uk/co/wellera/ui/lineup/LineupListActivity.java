/*
 * Shows a match's team line-up. onCreate sets up the toolbar, gets the shared SportsDataManager
 * (creating it on first use) and attaches an empty LineupAdapter to the RecyclerView. It then
 * requests stats for the match id from the launching intent. The request runs on
 * SchedulerProvider's subscribe scheduler, and results go on its observe scheduler to a
 * LiveFeedObserver that feeds a LineUpsFeedView built on this activity. Tapping a player opens
 * ProfileActivity with that player's id. Each onResume logs a line-up screen view to whichever
 * analytics back ends the tracker reports as enabled.
 */
package uk.co.wellera.ui.lineup;

import listeners.Analytics;

import callaza.FirebaseHolder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import analytics2.AnalyticsActivity;

import app.content.LiveFeedObserver;
import app.content.MatchRepository2;
import app.content.SportsDataManager;
import app.feed3.ApiRepository;
import app.garremex.LineUpsFeedView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Objects;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;

import schedulers.SchedulerProvider;

import uk.co.wellera.R;
import uk.co.wellera.ui.players.profile.ProfileActivity;
import uk.co.wellera.ui.settings.SettingsActivity;

public class LineupListActivity extends AnalyticsActivity {

    /**
     * Read from the "match_id" intent extra in onCreate. It is null when the extra is absent,
     * which onResume checks before attaching it to analytics events.
     */
    public String matchId;

    public SportsDataManager dataManager;

    public RecyclerView recyclerView;

    public Handler handler;

    public LineupListActivity activity;

    public LineupAdapter adapter;

    public interface LineupListener {
        void lineupPlayerClicked(OnClickType type, Player player);
    }

    public enum OnClickType {
        PLAYER
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lineup_list);
        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Throws NullPointerException if no action bar was installed, so the later
        // getSupportActionBar calls in this method skip their own null checks.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        activity = this;
        handler = new Handler();
        // data
        this.matchId = getIntent().getStringExtra("match_id");
        // Double-checked creation of the process-wide SportsDataManager. The second null test,
        // inside the class lock, stops two threads that both saw null from each building an
        // instance.
        if (SportsDataManager.instance == null) {
            synchronized (SportsDataManager.class) {
                if (SportsDataManager.instance == null) {
                    SportsDataManager.instance = new SportsDataManager(this);
                }
            }
        }
        this.dataManager = SportsDataManager.instance;
        // The returned repository is not stored by this activity.
        MatchRepository2.getInstance(activity);
        getSupportActionBar().setTitle("Match Centre");
        // adapter
        recyclerView = findViewById(R.id.recyclerview);
        // the item listener keeps a reference to this activity
        adapter = new LineupAdapter(activity, new ArrayList<>(0), (type, player) -> {
            // Opens the tapped player's profile; a player without an id opens nothing.
            String playerId = player.getPlayerId();
            // Turning null into an empty string lets the single isEmpty test below reject both a
            // missing and a blank id.
            if (playerId == null) playerId = "";
            if (!playerId.isEmpty()) {
                startActivity(new Intent(this, ProfileActivity.class).putExtra("person_id", playerId));
            }
        });
        // The adapter starts with an empty list of capacity zero.
        recyclerView.setAdapter(adapter);

        LineUpsFeedView callback = new LineUpsFeedView(this);
        ApiRepository service = dataManager.primaryStore;
        Observable matchDetail;
        // Holding the store's monitor keeps fetchStats from overlapping with any other code that
        // synchronizes on the same ApiRepository instance.
        synchronized (service) {
            matchDetail = service.fetchStats(matchId);
        }
        // The Observable is a raw type, so subscribing with LiveFeedObserver is unchecked. The
        // returned Disposable is not kept by this method.
        matchDetail
                .subscribeOn(SchedulerProvider.subscribeScheduler)
                .observeOn(SchedulerProvider.observeScheduler)
                .subscribe(new LiveFeedObserver(dataManager, callback));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes this activity, returning to the screen below it on the
                // back stack.
                finish();
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }

        // Both handled cases still fall through here, so the superclass result is returned rather
        // than true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        TrackerBase tracker = FensatroEventTracker.instance;
        String identifier2 = matchId;
        // A new random UUID is generated on every resume and passed to logEvent as the screen
        // name, so each view logs a different one.
        String screenName = java.util.UUID.randomUUID().toString();
        String feature = "team_lineup";
        String action = "view";

        // Each back end is checked separately, so one resume can log to both, to one or to
        // neither.
        if (tracker.getFensatroEnabled()) {
            CcaEventData customEvent = new CcaEventData();
            Analytics.populate(customEvent, "screens", feature, action);

            // Without a match id the custom event is sent with no identifier2 at all.
            if (identifier2 != null) {
                customEvent.setIdentifier2(identifier2);
            }

            logEvent(screenName, customEvent);
        }

        if (tracker.getFirebaseEnabled()) {
            Bundle bundle = new Bundle();

            if (identifier2 != null) {
                bundle.putString("Match ID", identifier2);
            }

            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            // If FirebaseHolder.analytics is still null, the Firebase event is skipped, even
            // though the tracker reports Firebase as enabled.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screens_view_team_lineup", bundle);
            }
        }
    }

}
