package ui.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import analytics.EventTracker;
import analytics.TrackerSettings;

import app.fensatro.model.ResponseMessage;
import app.content.LocalDataManager;
import app.content.PredictionBaseController;
import app.content.StatsSource;
import app.leaguetable.LeagueTableFragment;
import app.peltavio.adapter.ActionListener;
import app.peltavio.adapter.SummaryAdapter;
import app.outline.DimensionUtils;
import app.overlay.TimedOverlay;

import eventdata.EventDataSupport;
import events.MessageEvent;
import callaza.FirebaseHolder;
import h4.CompositeDisposable;
import h4.Disposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import ka.EventBus;
import ka.Subscribe;
import uk.co.wellera.R;
import uk.co.wellera.ui.live_scores.LiveScoresFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one match's stats and reloads them on resume and on every MessageEvent.
 */
public class MatchStatsFragment extends TimedOverlay {
    // the fragment initialization parameters
    private static final String ARG_MATCH_ID = "match_id";
    private static final String ARG_DRUPAL_ID = "drupal_id";
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String matchId;
    public String drupalId;
    public RecyclerView recyclerView;
    public SummaryAdapter adapter;
    public ArrayList items;
    public Disposable pendingRequest;
    public LocalDataManager statsRepository;
    public Context context;
    public View progressBar, noContentView;
    public ActionListener listener;
    public LeagueTableFragment.OnLeagueTableLoadedListener tabListener;
    public LiveScoresFragment.MatchesListInteractionListener matchesListener;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // One host object must implement all three listener interfaces, because each cast below
        // uses the same context.
        if (context instanceof ActionListener && context instanceof LeagueTableFragment.OnLeagueTableLoadedListener && context instanceof LiveScoresFragment.MatchesListInteractionListener) {
            listener = (ActionListener) context;
            tabListener = (LeagueTableFragment.OnLeagueTableLoadedListener) context;
            matchesListener = (LiveScoresFragment.MatchesListInteractionListener) context;
        } else {
            // Fails fast rather than letting the adapter run with null listeners.
            throw new RuntimeException(context.toString() + " must implement OnBlueBirdsListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.OnMatchesListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both ids stay null, and loadStats then caches under a null key, which
        // HashMap allows.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_MATCH_ID);
            drupalId = getArguments().getString(ARG_DRUPAL_ID);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Reuse the existing view if there is one
        final View view;
        // Reusing an existing view keeps it from being inflated a second time.
        if (getView() != null) {
            view = getView();
        } else {
            view = inflater.inflate(R.layout.fragment_stats_list, container, false);
        }

        context = view.getContext();

        progressBar = view.findViewById(R.id.container_progress_bar);
        noContentView = view.findViewById(R.id.container_no_content);
        // These feed the base overlay, which toggles between these two views.
        contentView = noContentView;
        loadingView = progressBar;
        // Set the adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty, and updateAdapter swaps in items as they arrive.
        items = new ArrayList(0);
        final int columns = DimensionUtils.getColumnCount();
        adapter = new SummaryAdapter(context, columns, items, listener, tabListener, matchesListener, null, 1, isDarkMode());
        recyclerView.setAdapter(adapter);

        // Lazily create the shared repository instance
        if (LocalDataManager.instance == null) {
            synchronized (LocalDataManager.class) {
                if (LocalDataManager.instance == null) {
                    LocalDataManager.instance = new LocalDataManager(context);
                }
            }
        }
        statsRepository = LocalDataManager.instance;

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The isRegistered check keeps a repeated onStart from registering this fragment twice;
        // onStop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().k(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // Any MessageEvent reloads the stats and is handled on the main thread.
        loadStats();
    }

    @Override
    public final void onResume() {
        super.onResume();

        //refresh the page
        loadStats();

        //Analytics
        final TrackerSettings settings = EventTracker.settings;
        final String drupalId = this.drupalId;
        final String matchId = this.matchId;
        final String eventId = android.support.v4.media.a_2.d("toString(...)");
        // CCA and Firebase are reported independently, and null ids are left out of each.
        if (settings.ccaEnabled) {
            final CcaEventData data = new CcaEventData();
            EventDataSupport.setEvent(data, "screens", "match_stats", "view");
            if (drupalId != null) {
                data.setIdentifier1(drupalId);
            }
            if (matchId != null) {
                data.setIdentifier2(matchId);
            }
            trackEvent(eventId, data);
        }
        if (settings.firebaseEnabled) {
            final Bundle bundle = new Bundle();
            if (drupalId != null) {
                // Only the drupal id is sent to Firebase, under "Match ID"; the match id goes only
                // to CCA.
                bundle.putString("Match ID", drupalId);
            }
            final FirebaseAnalytics analytics = FirebaseHolder.analytics;
            if (analytics != null) {
                analytics.logEvent("screens_view_match_stats", bundle);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (disposables != null && pendingRequest != null) {
            // Drops the in-flight request so that no result is delivered after stop.
            disposables.c(pendingRequest);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().m(this);
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    public final void loadStats() {

        // Clears the previous request state before starting a new one.
        resetRequests();

        // One cached subject per match, fed by the stats source
        final LocalDataManager repository = statsRepository;
        final String matchId = this.matchId;
        final HashMap<String, u5.a_2<List<ResponseMessage>>> subjects = repository.statsSubjects;
        final u5.a_2<List<ResponseMessage>> subject;
        // One subject per match id is kept in the shared repository, so it outlives this fragment
        // and is reused on reload.
        if (subjects.containsKey(matchId)) {
            subject = subjects.get(matchId);
        } else {
            subject = new u5.a_2<>();
            subjects.put(matchId, subject);
        }
        final ArrayList sources = android.support.v4.media.b_2.q(0);
        final StatsSource source = new StatsSource(repository, matchId);
        final Observable observable = new q4.c<>(source);
        final Scheduler scheduler = t5.a_2.c;
        observable.n(scheduler).i(t5.a_2.b);
        sources.add(observable);
        PredictionBaseController.bindSources(subject, sources);

        pendingRequest = subject.n(scheduler).i(g4.a_2.a()).subscribe(this::updateAdapter, throwable -> {
            // Only a "feed_error_404" failure shows the no-content view; any other error just
            // hides the progress bar.
            if ("feed_error_404".equals(throwable.getMessage())) {noContentView.setVisibility(View.VISIBLE);}
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));

        // Tracked so that onStop can drop it.
        disposables.b(pendingRequest);
    }

    private void updateAdapter(final List<ResponseMessage> items) {

        // An empty result shows the no-content view and leaves the adapter's current items in
        // place.
        if (items.size() == 0) {
            noContentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            adapter.replaceItems(items);
            showContent();
        }
    }
}
