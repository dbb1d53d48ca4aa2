package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.wellera.ui.live_scores.LiveScoresFragment;

/**
 * Pull to refresh on a live scores page: loads the day's matches again.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LiveScoresFragment fragment;

    public RefreshListener(LiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadMatches();
    }
}
