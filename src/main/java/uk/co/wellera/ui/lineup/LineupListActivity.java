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
import analytics.TrackerConfig;
import analytics2.AnalyticsActivity;

import callbacks.LineupCallback;

import app.content.LiveFeedObserver;
import app.content.MatchRepository2;
import app.content.SportsDataManager;

import service.MatchService;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import io.reactivex.l_2;

import java.util.ArrayList;
import java.util.Objects;

import schedulers.SchedulerProvider;

import uk.co.wellera.R;
import uk.co.wellera.ui.settings.SettingsActivity;

/**
 * Lineup screen for one match. The "match_id" extra is used both to load the match detail and as
 * the analytics identifier.
 */
public class LineupListActivity extends AnalyticsActivity {

    public String matchId;

    public SportsDataManager dataManager;

    public RecyclerView recyclerView;

    public Handler handler;

    public LineupListActivity activity;

    public LineupAdapter adapter;

    public interface LineupListener {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lineup_list);
        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first. requireNonNull makes a missing action bar fail here
        // rather than at the later title and home-button calls.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        activity = this;
        handler = new Handler();
        // data
        this.matchId = getIntent().getStringExtra("match_id");
        // The shared SportsDataManager is created by whichever screen needs it first, using the
        // same double check as the database instance.
        if (SportsDataManager.instance == null) {
            synchronized (SportsDataManager.class) {
                if (SportsDataManager.instance == null) {
                    SportsDataManager.instance = new SportsDataManager(this);
                }
            }
        }
        this.dataManager = SportsDataManager.instance;
        // The result is not kept. The call only makes sure the repository instance exists before
        // the load below.
        MatchRepository2.getInstance(activity);
        getSupportActionBar().setTitle("Match Centre");
        // adapter
        recyclerView = findViewById(R.id.recyclerview);
        // the item listener keeps a reference to this activity
        adapter = new LineupAdapter(activity, new ArrayList<>(0), new com.facebook.login.widget.b_2(this, 14));
        recyclerView.setAdapter(adapter);

        LineupCallback callback = new LineupCallback(this);
        MatchService service = dataManager.service;
        l_2 matchDetail;
        // Locking on the shared service keeps this loadMatchDetail call from overlapping with
        // other code that locks the same service.
        synchronized (service) {
            matchDetail = service.loadMatchDetail(matchId);
        }
        matchDetail
                .n(SchedulerProvider.subscribeScheduler)
                .i(SchedulerProvider.observeScheduler)
                .c(new LiveFeedObserver(dataManager, callback));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }

        // Handled items still reach super, so the return value is whatever the base class reports,
        // not a fixed true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each sink is gated by its own tracker flag, so an event may go to both, one or neither.
        TrackerConfig tracker = FensatroEventTracker.instance;
        String identifier2 = matchId;
        String screenName = android.support.v4.media.a_2.d("toString(...)");
        String feature = "team_lineup";
        String action = "view";

        if (tracker.fensatroEnabled) {
            CcaEventData customEvent = new CcaEventData();
            Analytics.setEventInfo(customEvent, "screens", feature, action);

            // A null match ID still sends the event, just without the identifier.
            if (identifier2 != null) {
                customEvent.setIdentifier2(identifier2);
            }

            logEvent(screenName, customEvent);
        }

        if (tracker.firebaseEnabled) {
            Bundle bundle = new Bundle();

            if (identifier2 != null) {
                bundle.putString("Match ID", identifier2);
            }

            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.firebaseAnalytics;
            // If the shared Firebase instance has not been set, the event is dropped without
            // error.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("screens_view_team_lineup", bundle);
            }
        }
    }

}
