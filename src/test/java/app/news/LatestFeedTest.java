package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import uk.co.wellera.MainActivity;
import uk.co.wellera.R;
import uk.co.wellera.ui.news.NewsStandIn;
import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity;

/** The latest tab: the timeline's cards from the stand-in, a pull-to-refresh, and a tapped card opening its article. */
@RunWith(RobolectricTestRunner.class)
public class LatestFeedTest {
    private NewsStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new NewsStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void latestFeedShowsTimelineCardsReloadsAndOpensATappedArticle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recyclerview);
        // The feed fills off the main thread, so the item count is polled until at least four
        // cards exist.
        NewsStandIn.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 4);
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) codes.add(feed.getAdapter().getItemViewType(i));
        // promoted article (1), poll (121), quiz (120), article row (117), newest first
        assertEquals(java.util.Arrays.asList(1, 121, 120, 117), codes.subList(0, 4));

        SwipeRefreshLayout refresh = main.findViewById(R.id.swiperefresh);
        refresh.setRefreshing(true);
        // no shadow for SwipeRefreshLayout: the listener the fragment set is called as a pull would
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        NewsStandIn.await(() -> !refresh.isRefreshing());

        // RecyclerView binds no view holders without a measure and layout pass, so the holder
        // lookup below would return null without these two calls.
        feed.measure(0, 0);
        feed.layout(0, 0, 1080, 4000);
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent instead of starting the activity, and
        // getNextStartedActivity reads it back.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsCarouselActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news-one", next.getStringExtra("news_path"));
        // After the refresh the feed still holds at least four cards, so reloading did not leave
        // the list empty.
        assertTrue(feed.getAdapter().getItemCount() >= 4);
    }
}
