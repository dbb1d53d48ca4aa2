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
import eventdata.EventDataHelper;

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

import n4.h_2;

import q4.c;

import uk.co.wellera.R;

public class NewsCategoryFragment extends NewsListFragment{

    public String path = "";



    public NewsCategoryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments, path stays "". If arguments exist but lack "arg_path", getString
        // returns null and path becomes null.
        if (getArguments() != null) {
            path = getArguments().getString("arg_path");
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so the main menu replaces any items already present instead of adding
        // duplicates.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news_category, container, false);


        // Set before the data manager and adapter are built, since both take this context.
        context = view.getContext();

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        new Handler();

        dataSource = PredictionDataManager.getInstance(context);

        items = new ArrayList<>(0);
        // Read before the adapter is created, because the adapter receives it.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        progressBar2 = view.findViewById(R.id.container_progress_bar);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        // Converts 8 dp to pixels, truncated to int.
        int flowItemSpacer = (int) DimensionUtils.dpToPx(8);
        recyclerView.addItemDecoration(new SpacingItemDecoration(flowItemSpacer));

        adapter = new NewsAdapter2(context, screenWidth, items, actionListener, newsListener);
        recyclerView.setAdapter(adapter);

        // Scrolling is left to the enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        // The list's own size does not change with adapter content, which skips relayout on item
        // changes.
        recyclerView.setHasFixedSize(true);

        Bundle bundleFa = new Bundle();
        bundleFa.putString("Category_ID", path);



        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        TrackerBase tracker = FensatroEventTracker.INSTANCE;
        String eventId = android.support.v4.media.a_2.d("toString(...)");
        // Each tracker fires only when its flag is on. Firebase also needs a non-null analytics
        // instance.
        if (tracker.ccaEnabled) {
            CcaEventData data = new CcaEventData(null, null, null, null, null, null, null, null, null, null, null, null,
                    null, 8191, null);
            EventDataHelper.populate(data, "screens", "news_category", "view");
            trackEvent(eventId, data);
        }
        if (tracker.firebaseEnabled) {
            // Firebase event name with spaces replaced by underscores
            String eventName = android.support.v4.media.b_2.m(" ", "compile(...)", "screens_view_news_category", "_",
                    "replaceAll(...)");
            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, null);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public final void loadNews() {

        // Needs onCreateView to have run, since progressBar2 is only assigned there.
        progressBar2.setVisibility(View.VISIBLE);

        // Copied to locals so the request uses the values at call time, even if the fields change
        // before it runs.
        PredictionDataManager source = dataSource;
        String categoryPath = path;
        new c<>(() -> source.getPredictions(categoryPath))
                .n(t5.a_2.c)
                .i(g4.a_2.a())
                .c(new h_2<>(new TaskDispatcher(this, 2), new NewsLoadConsumer(this, 1), l4.a_2.c));
    }

    public View progressBar2;

}
