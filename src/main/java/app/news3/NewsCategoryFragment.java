/*
 * Shows the news list for one category, reusing the list state and adapter callbacks inherited
 * from NewsListFragment. The category path comes from the fragment arguments in onCreate.
 * onCreateView builds the RecyclerView and adapter over an empty items list and stores the
 * context, data source and progress view. onResume logs a screen view to whichever analytics back
 * ends are enabled. loadNews fetches predictions for the path off the main thread and hands them
 * to callbacks on the main thread, so it relies on onCreateView having run first.
 */
package app.news3;

import callaza.FirebaseHolder;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import app.content.PredictionDataManager;
import app.content.TaskDispatcher;
import app.news2.NewsAdapter2;
import app.news2.NewsListFragment;
import app.news2.NewsLoadConsumer;
import app.outline.DimensionUtils;
import app.ui.decoration.SpacingItemDecoration;
import listeners.Analytics;
import observers.CallbackObserver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import uk.co.wellera.R;

public class NewsCategoryFragment extends NewsListFragment{

    /**
     * Starts empty, but becomes null if arguments exist without an "arg_path" entry, because
     * Bundle.getString returns null for a missing key.
     */
    public String path = "";



    public NewsCategoryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            path = getArguments().getString("arg_path");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already added to the shared menu, so main_menu is not stacked
        // on top of them.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_category, container, false);


        // The context is stored for the inherited code; the data source and adapter below both
        // take it.
        context = view.getContext();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        new Handler();

        dataSource = PredictionDataManager.getInstance(context);

        // This same list instance is passed to the adapter, so the adapter shows whatever is later
        // placed in it.
        items = new ArrayList<>(0);
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        progressBar2 = view.findViewById(R.id.container_progress_bar);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Converts 8 dp to whole pixels for the gap between list rows, for example 16 px on a 2x
        // density screen.
        int flowItemSpacer = (int) DimensionUtils.dpToPx(8);
        recyclerView.addItemDecoration(new SpacingItemDecoration(flowItemSpacer));

        adapter = new NewsAdapter2(context, screenWidth, items, actionListener, newsListener);
        recyclerView.setAdapter(adapter);

        // The list's own scrolling is turned off, so an enclosing scroll container can handle
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        Bundle bundleFa = new Bundle();
        bundleFa.putString("Category_ID", path);



        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        TrackerBase tracker = FensatroEventTracker.instance;
        // Each resume gets a fresh random id, so every screen view is logged as a separate event.
        String eventId = UUID.randomUUID().toString();
        if (tracker.getFensatroEnabled()) {
            CcaEventData data = new CcaEventData();
            Analytics.populate(data, "screens", "news_category", "view");
            trackEvent(eventId, data);
        }
        if (tracker.getFirebaseEnabled()) {
            // Firebase event name with spaces replaced by underscores
            String eventName = "screens_view_news_category".replace(" ", "_");
            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            // If the shared Firebase instance has not been set, the event is skipped.
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, null);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void loadNews() {

        // The progress view is shown before the request starts; the load callbacks own whatever
        // happens to it next.
        progressBar2.setVisibility(View.VISIBLE);

        // Copying the fields into locals fixes the source and path at call time, so the background
        // callable does not read fields that may change later.
        PredictionDataManager source = dataSource;
        String categoryPath = path;
        // The read runs on the IO scheduler and results arrive on the main thread; completion does
        // nothing, and the subscription is kept in newsDisposable.
        newsDisposable = Observable.fromCallable(() -> source.getPredictions(categoryPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CallbackObserver<>(new TaskDispatcher(this, 2), new NewsLoadConsumer(this, 1), Functions.EMPTY_ACTION));
    }

    /**
     * Stays null until onCreateView runs, so calling loadNews before then throws a
     * NullPointerException.
     */
    public View progressBar2;

}
