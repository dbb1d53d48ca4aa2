/*
 * Shows one category's videos in a vertical RecyclerView. On attach it captures the host, which
 * must implement the interaction listener, and passes it to the adapter so that taps reach the
 * host. The category id comes from the fragment arguments. The view starts with an empty adapter.
 * Each resume starts a request for that category on the io scheduler, and its results reach
 * VideoAdapterObserver on the ui scheduler. The shared DataServices instance is created lazily and
 * handed to every request.
 */
package uk.co.wellera.ui.video;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import videofeed.DataServices;

import app.fensatro.profile.RequestSubscriber;

import app.video.VideoAdapterObserver;

import io.reactivex.Observable;

import schedulers.SchedulerProvider;

import uk.co.wellera.R;

public class VideoCategoryFragment extends BaseVideoFragment {

    public VideoAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach. The adapter keeps the reference it was given when
     * the view was built.
     */
    public OnVideoListFragmentInteractionListener listener;
    public DataServices positionCache;
    public RecyclerView recyclerView;
    public String categoryId;


    /**
     * Display width in pixels, read each time the view is created and passed to the adapter.
     */
    public int screenWidth;


    public VideoCategoryFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the listener fails at once with a RuntimeException, rather
        // than leaving taps with nowhere to go.
        if (context instanceof OnVideoListFragmentInteractionListener) {
            listener = (OnVideoListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnVideoListFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, categoryId stays null, and that null is what the request in onResume
        // receives.
        if (getArguments() != null) {
            categoryId = getArguments().getString("category_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);

        // Set the adapter

        Context context = view.getContext();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;

        if (DataServices.instance == null) {
            synchronized (DataServices.class) {
                // The second null test inside the lock keeps concurrent callers from each creating
                // a DataServices.
                if (DataServices.instance == null) {
                    DataServices.instance = new DataServices(context);
                }
            }
        }
        positionCache = DataServices.instance;

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty. Rows arrive later through the observer subscribed in onResume.
        adapter = new VideoAdapter(context, new ArrayList<>(0), screenWidth, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.hasFixedSize();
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

        // The id is copied into a local, so the request is built with the value current at this
        // resume.
        final String category = categoryId;
        RequestSubscriber request = new RequestSubscriber("00000000-0000-0000-0000-000000000000", category, 1, positionCache);
        // Observable.create runs the request on subscription. subscribeOn moves that work to io,
        // and observeOn delivers the results on ui. A new subscription is made on every resume, so
        // coming back to the screen loads the list again.
        Observable.create(request).subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.ui).subscribe(new VideoAdapterObserver(this));
    }
}
