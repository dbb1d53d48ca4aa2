/*
 * Shows a pull-to-refresh list of news items drawn from the shared PrimaryDataManager. The host
 * activity must implement three listener interfaces; onAttach stores them, and onCreateView hands
 * them to a SummaryAdapter along with colors read in onCreate. Each resume and each swipe calls
 * loadNews. It passes a new emitter source and a ResultCallback cached under "latest_fragment" to
 * PredictionBaseController.collectInto, then sends the callback's list to the adapter on the main
 * thread, toggling the empty view and stopping the spinner. onStop disposes the load observers,
 * and onResume also logs a screen view to whichever analytics are enabled.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fensatro.model.ResponseMessage;
import app.content.PredictionBaseController;
import app.content.PrimaryDataManager;
import app.leaguetable.LeagueTableFragment;
import app.peltavio.adapter.ActionListener;
import app.peltavio.adapter.SummaryAdapter;
import app.outline.DimensionUtils;
import app.overlay.TimedOverlay;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import events.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import listeners.Analytics;

import observers.CallbackObserver;

import org.greenrobot.eventbus.ThreadMode;

import push.ReactiveEmitter;

import callaza.FirebaseHolder;

import subjects.ResultCallback;

import uk.co.wellera.R;
import uk.co.wellera.ui.live_scores.LiveScoresFragment;

public class NewsListFragment extends TimedOverlay {
    public SummaryAdapter adapter;
    /**
     * This list is given to the adapter at creation and starts empty; loaded results reach the
     * adapter through replaceItems, not through this field.
     */
    public ArrayList items;
    public ActionListener listener;
    public LeagueTableFragment.OnLeagueTableLoadedListener teamListener;
    public LiveScoresFragment.MatchesListInteractionListener carouselListener;
    public PrimaryDataManager dataSource;
    public View emptyView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CallbackObserver subscription;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both colors are read in onCreate and used in onCreateView as the refresh spinner's cycle:
     * primary, alt, primary.
     */
    public int altColor;
    public int primaryColor;
    /**
     * Taken from the inflated view in onCreateView and used for the layout manager, the adapter
     * and the data manager.
     */
    public Context context;
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement all three interfaces, or attaching fails with a
        // RuntimeException before any listener is stored.
        if (!(context instanceof ActionListener) || !(context instanceof LeagueTableFragment.OnLeagueTableLoadedListener) || !(context instanceof LiveScoresFragment.MatchesListInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement ListFragmentInteractionListener && TeamTabFragment.OnTeamTabListCarouselFragmentInteractionListener && MatchesListFragment.OnMatchesListFragmentInteractionListener");
        }
        listener = (ActionListener) context;
        carouselListener = (LiveScoresFragment.MatchesListInteractionListener) context;
        teamListener = (LeagueTableFragment.OnLeagueTableLoadedListener) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs before onCreateView, so these colors are set by the time the refresh
        // layout reads them.
        primaryColor = ContextCompat.getColor(NewsListFragment.this.getContext(), R.color.fill_primary);
        altColor = ContextCompat.getColor(NewsListFragment.this.getContext(), R.color.fill_primary_alt);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View inflatedView;
        View containerView;
        // An existing view is reused rather than inflated again, so the lookups below run on that
        // same hierarchy.
        if (getView() != null) {
            containerView = getView();
        } else {
            containerView = inflater.inflate(R.layout.fragment_latest_list, group, false);
        }
        inflatedView = containerView;
        context = inflatedView.getContext();
        
        refreshLayout = inflatedView.findViewById(R.id.swiperefresh);
        refreshLayout.setColorSchemeColors(
            new int[]{primaryColor, altColor, primaryColor}
        );
        
        emptyView = inflatedView.findViewById(R.id.container_no_content);
        recyclerView = inflatedView.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        
        // The adapter starts with an empty list; the first content arrives when onResume calls
        // loadNews.
        items = new ArrayList(0);
        SummaryAdapter summaryAdapter = new SummaryAdapter(
            context,
            DimensionUtils.getSpanCount(),
            items,
            listener,
            teamListener,
            carouselListener,
            null,
            1,
            isDarkMode()
        );
        adapter = summaryAdapter;
        recyclerView.setAdapter(summaryAdapter);
        
        Context appContext = context;
        // Lazily creates the shared PrimaryDataManager with a double check under its class lock;
        // only the first context that reaches here is kept.
        if (PrimaryDataManager.instance == null) {
            synchronized (PrimaryDataManager.class) {
                if (PrimaryDataManager.instance == null) {
                    PrimaryDataManager.instance = new PrimaryDataManager(appContext);
                }
            }
        }
        dataSource = PrimaryDataManager.instance;
        
        // A swipe reloads through the same path as onResume.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                NewsListFragment.this.loadNews();
            }
        });
        
        return inflatedView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Only listener is reset here; teamListener and carouselListener keep their values until
        // the next onAttach replaces them.
        listener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent msgEvent) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means each return to the screen fetches the
        // items again.
        loadNews();
        
        TrackerBase trackerBase = FensatroEventTracker.instance;
        // A new random id is made on every resume, so each screen view is logged under its own
        // name.
        String anyViewName = UUID.randomUUID().toString();
        
        if (trackerBase.getFensatroEnabled()) {
            CcaEventData trackEventData = new CcaEventData();
            Analytics.populate(trackEventData, "screens", "news_timeline", "view");
            logCcaEvent(anyViewName, trackEventData);
        }
        
        if (trackerBase.getFirebaseEnabled()) {
            // The key has no spaces, so replace leaves it as screens_view_news_timeline. The event
            // is skipped when FirebaseHolder.analytics is null.
            String paramKey = "screens_view_news_timeline".replace(" ", "_");
            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(paramKey, null);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        
        // subscription is null until loadNews first runs; every observer added since then is
        // disposed here, and onResume subscribes again.
        if (disposables != null && subscription != null) {
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @SuppressLint("CheckResult")
    public final void loadNews() {
        // Assumes onCreateView has already set dataSource; called earlier, it throws
        // NullPointerException.
        PrimaryDataManager primaryDataManager = dataSource;
        
        HashMap<String, ResultCallback<List<ResponseMessage>>> cache = primaryDataManager.predictionsCache;
        ResultCallback<List<ResponseMessage>> storedResultCallback;
        // The ResultCallback under "latest_fragment" in the shared cache is created on the first
        // load and reused by later loads, including those from other instances of this fragment.
        if (cache.containsKey("latest_fragment")) {
            storedResultCallback = cache.get("latest_fragment");
        } else {
            storedResultCallback = new ResultCallback<>();
            cache.put("latest_fragment", storedResultCallback);
        }
        
        ArrayList listOfObservables = new ArrayList(0);
        
        // Wraps the data manager in an emitter that becomes the single source handed to
        // collectInto below.
        ReactiveEmitter reactiveEmitter = new ReactiveEmitter(primaryDataManager, 1);
        Observable callableObservable = Observable.create(reactiveEmitter);
        // This is the io scheduler, and it is reused below for the callback's subscription.
        Scheduler computationScheduler = Schedulers.io();
        // The scheduled copy is discarded; the unscheduled source is what gets collected
        callableObservable.subscribeOn(computationScheduler).observeOn(Schedulers.computation());
        
        listOfObservables.add(callableObservable);
        
        PredictionBaseController.collectInto(storedResultCallback, listOfObservables);
        
        // Subscribing on io and observing on the main thread lets both consumers touch views
        // directly.
        Observable nextTask = storedResultCallback.subscribeOn(computationScheduler)
                                           .observeOn(AndroidSchedulers.mainThread());
        
        Consumer successConsumer = new Consumer() {
            @Override
            public final void accept(Object stopWatchObj) throws Exception {
                List itemsList = (List) stopWatchObj;
                // A null or empty list shows the empty view.
                if (itemsList != null && itemsList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.replaceItems(itemsList);
                // The spinner stops only after the list is shown, so a swipe-started refresh ends
                // when its data arrives.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        };
        
        Consumer errorConsumer = new Consumer() {
            @Override
            public final void accept(Object throwableObj) throws Exception {
                // On failure only the spinner is stopped; the empty view and the current items
                // stay as they were.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        };
        
        // Completion runs no action; success and failure are handled by the two consumers.
        CallbackObserver callbackObserver = new CallbackObserver<>(successConsumer, errorConsumer, Functions.EMPTY_ACTION);
        
        nextTask.subscribe(callbackObserver);
        // The newest observer marks that a load has run; onStop disposes every observer added.
        subscription = callbackObserver;
        disposables.add(callbackObserver);
    }
}
