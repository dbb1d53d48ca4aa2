/*
 * Shows the main video list. On attach it captures the host listener, and it hands that listener
 * to a fresh adapter when the view is built. While scrolling, it stores the first fully visible
 * row in the shared DataServices. When the view is created it may also open a notification prompt.
 * Each resume loads the tab list and the video list into a single result, which
 * VideoListFragmentObserver receives on the ui scheduler. It then records a screen-view event with
 * whichever analytics backends are enabled.
 */
package uk.co.wellera.ui.video;

import callaza.FirebaseHolder;
import callaza.TaskHandler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import analytics.FensatroEventTracker;

import listeners.Analytics;

import app.feed.EmitterSubscriber;

import io.reactivex.Observable;

import imageloading.PrefsHelper;

import java.util.ArrayList;

import app.content.ListCollector;
import app.content.TabManager;

import videofeed.DataServices;

import app.video.VideoListFragmentObserver;


import schedulers.SchedulerProvider;

import subjects.ResultCallback;

import uk.co.wellera.R;
import uk.co.wellera.ui.notifications.NotificationPromptActivity;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class VideoListFragment extends BaseVideoFragment {

    public VideoAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach. The adapter keeps the value current when the view
     * was created.
     */
    public OnVideoListFragmentInteractionListener listener;
    public DataServices positionCache;


    public int screenWidth;

    /**
     * Also assigned as the loading view in onCreateView.
     */
    public View progressBar;

    public RecyclerView recyclerView;

    public VideoListFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnVideoListFragmentInteractionListener) {
            listener = (OnVideoListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnVideoListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);

        // Set the adapter
        Context context = view.getContext();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        progressBar = view.findViewById(R.id.container_progress_bar);
        // contentView and loadingView are not declared in this class. They receive the no-content
        // container and the progress bar.
        contentView = view.findViewById(R.id.container_no_content);
        loadingView = progressBar;

        if (DataServices.instance == null) {
            synchronized (DataServices.class) {
                if (DataServices.instance == null) {
                    DataServices.instance = new DataServices(context);
                }
            }
        }
        positionCache = DataServices.instance;

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(context, new ArrayList<>(0), screenWidth, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.hasFixedSize();
        // On every scroll, the first fully visible row is saved on the shared DataServices
        // instance rather than on this fragment.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager ll = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (ll != null) {
                    int posn = ll.findFirstCompletelyVisibleItemPosition();
                    // NO_POSITION is returned when no row is fully visible, for example a row
                    // taller than the list. It is skipped so it never overwrites the saved
                    // position.
                    if (posn != RecyclerView.NO_POSITION) {
                        positionCache.position = posn;
                    }
                }
            }
        });
        // All three conditions must hold: the prompt is not skipped in preferences, the device
        // runs API 33 or later, and notification permission is not granted. The version test comes
        // before the permission check because POST_NOTIFICATIONS only exists as a runtime
        // permission from that level.
        if  (!PrefsHelper.shouldSkipNotificationPrompt(requireContext()) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                 ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS)!= PackageManager.PERMISSION_GRANTED)
        {
            startActivity(new Intent(requireContext(), NotificationPromptActivity.class));
        }

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        showWithTimeout();
        ResultCallback result = new ResultCallback<>();
        ArrayList results = new ArrayList<>(0);
        ArrayList sources = new ArrayList<>(0);
        // The tab manager comes from the same shared DataServices that the video task is given.
        TabManager tabManager = positionCache.tabManager;
        ResultCallback tabResult = new ResultCallback<>();
        ArrayList tabResults = new ArrayList<>(0);
        ArrayList tabSources = new ArrayList<>(0);
        // The tab list is loaded first and collected into tabResult. tabResult then becomes the
        // first source of the video list: both load at once, and its rows stay ahead of the video
        // task's whichever answers first.
        EmitterSubscriber tabTask = new EmitterSubscriber(tabManager, 4);
        tabSources.add(Observable.create(tabTask));
        Observable.merge(tabSources).subscribe(new ListCollector(tabResults, tabResult));
        sources.add(tabResult);
        TaskHandler videoTask = new TaskHandler(1, positionCache, "00000000-0000-0000-0000-000000000000");
        sources.add(Observable.create(videoTask));
        Observable.concatEager(sources).subscribe(new ListCollector(results, result));
        // Schedulers are applied only to result. The tab and video source subscriptions above are
        // made without any scheduler.
        result.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.ui).subscribe(new VideoListFragmentObserver(this));

        // We want to track screen view events for this screen
        FensatroEventTracker n_instance = FensatroEventTracker.instance;
        // A fresh random id is made on every resume and passed along with the Fensatro event.
        String d_string = java.util.UUID.randomUUID().toString();
        // Fensatro and Firebase tracking are checked separately, so either, both or neither may
        // record this screen.
        if (n_instance.getFensatroEnabled()) {
            CcaEventData data = new CcaEventData();
            String w_screenname = "videos_list";
            String w_screencategory = "screens";
            String w_element = "view";
            // Fills the event with the category, the screen name and the element that identify
            // this screen view.
            Analytics.populate(data, w_screencategory, w_screenname, w_element);
            trackEvent(d_string, data);
        }
        if (n_instance.getFirebaseEnabled()) {
            // The event is logged under the name screens_view_videos_list with no parameters.
            String newStr = java.util.regex.Pattern.compile(" ").matcher("screens_view_videos_list").replaceAll("_");
            FirebaseAnalytics n_mFirebaseAnalytics = FirebaseHolder.analytics;
            // If FirebaseHolder holds no analytics instance, the Firebase event is skipped without
            // an error.
            if (n_mFirebaseAnalytics != null) {
                n_mFirebaseAnalytics.logEvent(newStr, null);
            }        }
    }
}
