/*
 * Shows a vertical list of news through NewsAdapter2 inside a TimedOverlay that shows a loading
 * view and is dismissed when data arrives. The host context must implement both ItemClickListener
 * and RetryListener. onAttach stores them before onCreateView hands them to the adapter. Each
 * onResume starts a background load from PredictionDataManager and, except in
 * NewsCategoryFragment, logs a news_list screen view to each enabled tracker. onPause disposes the
 * pending load so a late result cannot touch a paused screen.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import app.content.PredictionDataManager;
import app.feed.EmitterSubscriber;
import app.news3.NewsCategoryFragment;
import app.outline.DimensionUtils;
import app.overlay.TimedOverlay;
import callaza.FirebaseHolder;
import app.ui.decoration.SpacingItemDecoration;
import listeners.Analytics;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import observers.CallbackObserver;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Fensatro_Item;

import uk.co.wellera.R;

public class NewsListFragment extends TimedOverlay {
    public static final int INITIAL_MODE = 0;
    /**
     * Set in onAttach, cleared in onDetach.
     */
    public RetryListener actionListener;
    public NewsAdapter2 adapter;
    public Context context;
    public PredictionDataManager dataSource;
    public ItemClickListener newsListener;
    public View progressBar;
    public ArrayList items;
    public int screenWidth;
    public Disposable newsDisposable;

    public interface ItemClickListener {
        void onItemClick(Fensatro_Item fensatro_Item);
    }

    public interface RetryListener {
        void onRetry();
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // Both interfaces are required; a host missing either fails at attach time.
        if ((context2 instanceof ItemClickListener) && (context2 instanceof RetryListener)) {
            this.newsListener = (ItemClickListener) context2;
            this.actionListener = (RetryListener) context2;
            return;
        }
        throw new RuntimeException(context2.toString() + " must implement onNewsListFragmentInteraction and OnActionInteractionListener");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_news_list, viewGroup, false);
        // The inflated view's context is used for the data manager, layout manager and adapter.
        this.context = inflate.getContext();
        this.dataSource = PredictionDataManager.getInstance(this.context);
        this.items = new ArrayList(0);
        this.progressBar = inflate.findViewById(R.id.container_progress_bar);
        // contentView and loadingView are inherited overlay fields; here the progress container
        // serves as the loading view.
        this.contentView = inflate.findViewById(R.id.container_no_content);
        this.loadingView = this.progressBar;
        // Full screen width in pixels, passed to the adapter for sizing rows.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Reads the listeners set in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        NewsAdapter2 newsAdapter2 = new NewsAdapter2(this.context, this.screenWidth, this.items, this.actionListener, this.newsListener);
        this.adapter = newsAdapter2;
        recyclerView.setAdapter(newsAdapter2);
        // Nested scrolling is off and size fixed so the list can sit inside an outer scrolling
        // parent without resizing on data changes.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // 8dp converted to pixels for the gap between rows.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) DimensionUtils.dpToPx(8.0f)));
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.newsListener = null;
        this.actionListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Disposing stops delivery of a load still in flight; nulling the field means a second
        // pause does nothing.
        if (this.newsDisposable != null) {
            this.newsDisposable.dispose();
            this.newsDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // News is reloaded on every resume, not only the first.
        loadNews();
        // The category screen reports its own view (news_category) in its onResume.
        if (this instanceof NewsCategoryFragment) {
            return;
        }
        // A fresh random id per screen view, passed with the event.
        String eventId = UUID.randomUUID().toString();
        TrackerBase trackerBase = FensatroEventTracker.instance;
        // Each tracker is checked on its own, so the view may go to both, one or neither.
        if (trackerBase.getFensatroEnabled()) {
            CcaEventData ccaEventData = new CcaEventData();
            Analytics.populate(ccaEventData, "screens", "news_list", "view");
            logCcaEvent(eventId, ccaEventData);
        }
        if (trackerBase.getFirebaseEnabled()) {
            String eventName = "screens_view_news_list".replace(" ", "_");
            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            // The Firebase event is skipped when the holder has no instance.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, null);
            }
        }
    }

    /**
     * The subscription is kept through doOnSubscribe and disposed in onPause; the CheckResult lint is suppressed.
     */
    @SuppressLint({"CheckResult"})
    public void loadNews() {
        // Shows the loading view until dismissed or the timeout ends.
        showWithTimeout();
        PredictionDataManager predictionDataManager = this.dataSource;
        // Throws NullPointerException before subscribing if onCreateView has not set the data
        // source.
        predictionDataManager.getClass();
        // A failed load hides the loading view.
        Observable.create(new EmitterSubscriber(predictionDataManager, 5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // Kept as soon as the subscription starts, so onPause can cancel it even before
                // any result.
                NewsListFragment.this.newsDisposable = disposable;
            }
        }).subscribe(new CallbackObserver<>(new NewsLoadConsumer(this, 0), new androidx.core.view.inputmethod.TaggedDispatcher(this, 2), Functions.EMPTY_ACTION));
    }
}
