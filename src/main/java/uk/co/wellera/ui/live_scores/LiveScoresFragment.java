/*
 * Shows competition section headers and match scores for the date range given in the fragment's
 * arguments. loadMatches is started by onResume and by any MessageEvent posted on the default
 * EventBus, which is received on the main thread only while the fragment is started. It fetches
 * from MatchRepository3 on the subscribe scheduler, then replaces the adapter's items on the main
 * thread. Every load handle is kept in a CompositeDisposable that onStop clears. The host activity
 * must implement MatchesListInteractionListener; onAttach rejects any other host, and the adapter
 * passes the listener on to each row's click handler.
 */
package uk.co.wellera.ui.live_scores;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fensatro.model.CompetitionUpdate;
import app.content.MatchRepository3;
import app.overlay.TimedOverlay;
import refresh.RefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import schedulers.SchedulerProvider;

import events.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import uk.co.wellera.R;

public class LiveScoresFragment extends TimedOverlay {

    public static final int DEFAULT_INDEX = 0;

    private final static String DATE_RANGE_KEY = "date_range";

    public MatchesListInteractionListener listener;
    /**
     * Empty until onCreate copies the "date_range" argument. If an arguments bundle exists but
     * lacks that key, getString returns null, and null is what loadMatches passes to the
     * repository.
     */
    public String dateRange = "";

    public MatchRepository3 repository;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Holds only the most recent load; earlier handles remain in subscriptions until it is
     * cleared.
     */
    public Disposable loadSubscription;
    public Context context;

    public RecyclerView recyclerView;
    public MatchesAdapter adapter;
    public View noContentContainer;
    public int primaryColor;
    public int secondaryColor;
    public View progressBarContainer;
    public SwipeRefreshLayout swipeRefreshLayout;

    public LiveScoresFragment() {
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException rather than at
        // the first row click.
        if (context instanceof MatchesListInteractionListener){
            listener=(MatchesListInteractionListener)context;
        }
        else{throw new RuntimeException(context.toString() + " must implement OnMatchesListFragmentInteractionListener");}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.dateRange = this.getArguments().getString(DATE_RANGE_KEY);
        }

        primaryColor = ContextCompat.getColor(getContext(), R.color.claret);
        // Both colours come from the same resource, so the refresh spinner cycles through a single
        // colour.
        secondaryColor = ContextCompat.getColor(getContext(), R.color.claret);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matcheslist, container, false);

        context = view.getContext();
        progressBarContainer = view.findViewById(R.id.container_progress_bar);
        noContentContainer = view.findViewById(R.id.container_no_content);
        // Hands the no-content view and the progress container to the TimedOverlay base class as
        // its content and loading views.
        contentView=noContentContainer;
        loadingView=progressBarContainer;

        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeColors(primaryColor, secondaryColor, primaryColor);

        ArrayList<CompetitionUpdate> data = new ArrayList<>(0);
        recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The adapter keeps this exact list. loadMatches later clears and refills adapter.items in
        // place instead of replacing the list.
        adapter = new MatchesAdapter(context, data, listener);
        recyclerView.setAdapter(adapter);

        // repository is assigned only here, so loadMatches relies on onCreateView having run.
        // onResume and bus events both come after it in the lifecycle.
        repository = MatchRepository3.getInstance(context);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the detached activity; the adapter still
        // holds its own copy of the listener.
        listener = null;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface MatchesListInteractionListener {
        void onRetry();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where loadMatches touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        loadMatches();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadMatches();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Guarding with isRegistered avoids EventBus's exception for registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Every load handle in the set is disposed, including those from earlier loadMatches
        // calls; onResume starts a new load.
        if (null != subscriptions && null != loadSubscription) {
            subscriptions.clear();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void loadMatches() {
        // Shown before every request. The success path dismisses it only for a non-empty result,
        // while the error and empty-completion paths hide progressBarContainer directly.
        showWithTimeout();
        // Each call starts a fresh request without disposing the previous one. If a resume and a
        // bus event overlap, both can deliver, and whichever finishes last sets the list.
        loadSubscription = this.repository.loadMatches(110, this.dateRange, null)
                .subscribeOn(SchedulerProvider.subscribeScheduler)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(result -> {
                    // An empty result only reveals the no-content view. The existing items and the
                    // loading overlay are left untouched, so a list from an earlier load stays on
                    // screen.
                    if (result.size() == 0) {
                        noContentContainer.setVisibility(View.VISIBLE);
                    } else {
                        noContentContainer.setVisibility(View.GONE);
                        adapter.items.clear();
                        adapter.items.addAll(result);
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, throwable -> {
                    String message=throwable.getMessage();
                    // Only an error whose message is exactly "feed_error_404" shows the no-content
                    // view. Any other error just stops the refresh spinner and hides the progress
                    // container.
                    if ("feed_error_404".equals(message)){
                        noContentContainer.setVisibility(View.VISIBLE);
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    progressBarContainer.setVisibility(View.GONE);
                }, () -> {
                    // on complete
                    if (adapter.getItemCount() == 0) {
                        noContentContainer.setVisibility(View.VISIBLE);

                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        progressBarContainer.setVisibility(View.GONE);
                    }
                });
        // Adding the handle to the composite is what lets onStop's clear dispose this request.
        this.subscriptions.add(loadSubscription);
    }
}
