/*
 * Shows one match's stats in a RecyclerView, fed through an Rx pipeline and a per-match subject
 * cached in the shared LocalDataManager. onCreate reads the match and drupal ids from the
 * arguments, and onCreateView wires the views, adapter and repository. loadStats runs on every
 * onResume, and also on any MessageEvent received between onStart and onStop. Each load shows the
 * timed overlay; updateAdapter then either reveals the no-content view or fills the adapter and
 * dismisses the overlay. onStop disposes the pending subscription and unregisters from EventBus.
 */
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

import analytics.FensatroEventTracker;
import analytics.TrackerBase;

import app.fensatro.model.ResponseMessage;
import app.content.LocalDataManager;
import app.content.PredictionBaseController;
import app.content.StatsSource;
import app.leaguetable.LeagueTableFragment;
import app.peltavio.adapter.ActionListener;
import app.peltavio.adapter.SummaryAdapter;
import app.outline.DimensionUtils;
import app.overlay.TimedOverlay;

import events.MessageEvent;
import callaza.FirebaseHolder;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import listeners.Analytics;
import subjects.ResultCallback;
import uk.co.wellera.R;
import uk.co.wellera.ui.live_scores.LiveScoresFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchStatsFragment extends TimedOverlay {
    // the fragment initialization parameters
    private static final String ARG_MATCH_ID = "match_id";
    private static final String ARG_DRUPAL_ID = "drupal_id";
    /**
     * Holds at most the current stats subscription, because loadStats removes the previous one
     * before adding a new one. CompositeDisposable.remove also disposes what it removes.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String matchId;
    public String drupalId;
    public RecyclerView recyclerView;
    public SummaryAdapter adapter;
    public ArrayList items;
    public Disposable pendingRequest;
    /**
     * The process-wide LocalDataManager instance, set in onCreateView; loadStats relies on it
     * being set already.
     */
    public LocalDataManager statsRepository;
    public Context context;
    public View progressBar, noContentView;
    public ActionListener listener;
    public LeagueTableFragment.OnLeagueTableLoadedListener tabListener;
    public LiveScoresFragment.MatchesListInteractionListener matchesListener;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);

        // The host must implement all three listener interfaces, because they are passed to the
        // adapter; otherwise attaching fails at once.
        if (context instanceof ActionListener && context instanceof LeagueTableFragment.OnLeagueTableLoadedListener && context instanceof LiveScoresFragment.MatchesListInteractionListener) {
            listener = (ActionListener) context;
            tabListener = (LeagueTableFragment.OnLeagueTableLoadedListener) context;
            matchesListener = (LiveScoresFragment.MatchesListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnBlueBirdsListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.OnMatchesListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, matchId stays null, and loadStats then uses null as its cache key,
        // which HashMap allows.
        if (getArguments() != null) {
            matchId = getArguments().getString(ARG_MATCH_ID);
            drupalId = getArguments().getString(ARG_DRUPAL_ID);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Reuse the existing view if there is one
        final View view;
        if (getView() != null) {
            view = getView();
        } else {
            view = inflater.inflate(R.layout.fragment_stats_list, container, false);
        }

        context = view.getContext();

        progressBar = view.findViewById(R.id.container_progress_bar);
        noContentView = view.findViewById(R.id.container_no_content);
        // These are fields inherited from TimedOverlay: the no-content view serves as the content
        // view, and the progress bar as the loading view.
        contentView = noContentView;
        loadingView = progressBar;
        // Set the adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; the adapter is given this list, and data arrives later through
        // replaceItems.
        items = new ArrayList(0);
        final int columns = DimensionUtils.getColumnCount();
        adapter = new SummaryAdapter(context, columns, items, listener, tabListener, matchesListener, null, 1, isDarkMode());
        recyclerView.setAdapter(adapter);

        // Lazily create the shared repository instance
        if (LocalDataManager.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // both building an instance.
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
        // Only listener is cleared; tabListener and matchesListener keep their references to the
        // host.
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The isRegistered guard is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any MessageEvent, whatever its content, reloads the stats on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        loadStats();
    }

    @Override
    public final void onResume() {
        super.onResume();

        //refresh the page
        loadStats();

        //Analytics
        final TrackerBase settings = FensatroEventTracker.instance;
        final String drupalId = this.drupalId;
        final String matchId = this.matchId;
        // Each screen view gets a fresh random event id for trackEvent.
        final String eventId = java.util.UUID.randomUUID().toString();
        // Fensatro tracking records drupalId as identifier 1 and matchId as identifier 2, each
        // only when it is non-null.
        if (settings.getFensatroEnabled()) {
            final CcaEventData data = new CcaEventData();
            Analytics.populate(data, "screens", "match_stats", "view");
            if (drupalId != null) {
                data.setIdentifier1(drupalId);
            }
            if (matchId != null) {
                data.setIdentifier2(matchId);
            }
            trackEvent(eventId, data);
        }
        // Firebase receives only drupalId, under "Match ID". Logging is skipped when
        // FirebaseHolder holds no analytics instance.
        if (settings.getFirebaseEnabled()) {
            final Bundle bundle = new Bundle();
            if (drupalId != null) {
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
            // Removing the subscription disposes it, so no results or errors reach the views after
            // the stop. The cached subject stays in the repository.
            disposables.remove(pendingRequest);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressLint("CheckResult")
    public final void loadStats() {

        // Shows the loading overlay with a timeout; updateAdapter dismisses it once non-empty data
        // arrives.
        showWithTimeout();

        // One cached subject per match, fed by the stats source
        final LocalDataManager repository = statsRepository;
        final String matchId = this.matchId;
        final HashMap<String, ResultCallback<List<ResponseMessage>>> subjects = repository.predictionsCache;
        final ResultCallback<List<ResponseMessage>> subject;
        // The first load for a matchId creates and stores its subject. Later loads, including
        // loads from other instances of this fragment, reuse that subject.
        if (subjects.containsKey(matchId)) {
            subject = subjects.get(matchId);
        } else {
            subject = new ResultCallback<>();
            subjects.put(matchId, subject);
        }
        final ArrayList sources = new ArrayList(0);
        final StatsSource source = new StatsSource(repository, matchId);
        // The StatsSource work runs on the io scheduler, and its emissions move to the computation
        // scheduler. PredictionBaseController then collects them into the subject.
        final Observable observable = Observable.create(source);
        final Scheduler scheduler = Schedulers.io();
        final Observable scheduled = observable.subscribeOn(scheduler).observeOn(Schedulers.computation());
        sources.add(scheduled);
        PredictionBaseController.collectInto(subject, sources);

        // Drops the previous load's subscription, so repeated loads from resumes and events do not
        // stack subscribers on the same subject.
        if (pendingRequest != null) {
            disposables.remove(pendingRequest);
        }

        // Results reach updateAdapter on the main thread. Only an error whose message is exactly
        // "feed_error_404" reveals the no-content view. Every error and every completion hides the
        // progress bar.
        pendingRequest = subject.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateAdapter, throwable -> {
            if ("feed_error_404".equals(throwable.getMessage())) {noContentView.setVisibility(View.VISIBLE);}
            progressBar.setVisibility(View.GONE);
        }, () -> progressBar.setVisibility(View.GONE));

        disposables.add(pendingRequest);
    }

    private void updateAdapter(final List<ResponseMessage> items) {

        // An empty list reveals the no-content view and hides only the progress bar; the overlay
        // is not dismissed here.
        if (items.size() == 0) {
            noContentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            // Non-empty results replace the adapter's items, and the overlay is then dismissed.
            adapter.replaceItems(items);
            dismiss();
        }
    }
}
