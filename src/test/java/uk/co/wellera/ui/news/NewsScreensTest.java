/*
 * Covers the news screens on NewsStandIn: the category list, the explore grid, the article
 * carousel, stories and the gallery, plus one adapter-binding test that needs no server. setUp
 * gives each test a new NewsStandIn and tearDown stops it. Several tests first call
 * getPredictions("club") so the category feed the carousel and stories read is in place before the
 * screen opens. Timing is partly driven by hand: some tests pause the choreographer, idle the
 * looper for a set time or end an animator directly.
 */
package uk.co.wellera.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.content.PredictionDataManager;
import app.feed3.NewsRepository;
import app.fensatro.model.NewsUpdate;
import app.news2.NewsAdapter2;
import app.ui.StoryProgressController;
import io.reactivex.observers.TestObserver;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import uk.co.wellera.R;
import uk.co.wellera.ui.gallery.GalleryActivity;
import uk.co.wellera.ui.news.news_carousel.NewsCarouselActivity;
import uk.co.wellera.ui.news.news_category.NewsCategoryActivity;
import uk.co.wellera.ui.news.news_explore.NewsExploreActivity;
import uk.co.wellera.ui.news.news_stories.NewsStoriesActivity;
import uk.co.wellera.ui.news.news_stories.StoryFragment;
import stories.StoriesHolder;
import uk.co.zenvetor.club_widgets.Stories_bar;

/** The news screens on the stand-in's "club" category (two articles). */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    private NewsStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new NewsStandIn();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Builds an explicit intent with one string extra; some callers add a second extra to it.
     */
    private Intent intent(Class<?> screen, String key, String value) {
        return new Intent(standIn.context, screen).putExtra(key, value);
    }

    @Test
    public void categoryListsItsArticlesAndATapOpensTheArticlePager() throws Exception {
        NewsCategoryActivity screen = Robolectric.buildActivity(NewsCategoryActivity.class,
                intent(NewsCategoryActivity.class, "news_path", "club")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The adapter is set and filled asynchronously, so checking it for null first keeps the
        // poll from throwing.
        NewsStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the title row becomes the action bar title; the two articles are one card and one row
        assertEquals("Club News", screen.getSupportActionBar().getTitle());
        // Measuring and laying the list out at 1080 by 1920 makes it bind holders; without a
        // layout, findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsCarouselActivity.class.getName(), next.getComponent().getClassName());
        // The first row opens the carousel on article "news-one", the path the carousel tests
        // below also open.
        assertEquals("news-one", next.getStringExtra("news_path"));
    }

    @Test
    public void theCategoryScreenReportsItsOwnViewAndNotTheNewsList() throws Exception {
        // tracking on, as the app's start sets it up
        analytics.FensatroEventTracker.instance.setFensatroEnabled(true);
        // Tracking is switched on and given the test context before the screen opens. The finally
        // block switches it off again even when an assertion fails.
        analytics2.AnalyticsInitializer.appContext = standIn.context;
        try {
            // The events map is cleared first, so it holds only what this screen's launch records.
            app.analytics.EventTracker.events.clear();
            NewsCategoryActivity screen = Robolectric.buildActivity(NewsCategoryActivity.class,
                    intent(NewsCategoryActivity.class, "news_path", "club")).setup().get();
            // the screen's load has opened the database before the test ends and closes it
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            NewsStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            List<String> views = new ArrayList<>();
            for (com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData event : app.analytics.EventTracker.events.values()) {
                views.add(event.getLabel());
            }
            // Exactly one event, labelled news_category, may be recorded during the launch.
            assertEquals(Collections.singletonList("news_category"), views);
        } finally {
            analytics.FensatroEventTracker.instance.setFensatroEnabled(false);
        }
    }

    @Test
    public void articlePagerOpensAtTheArticleAndSwipesToTheNext() throws Exception {
        // the category feed is cached as the category screen leaves it
        PredictionDataManager.getInstance(standIn.context).getPredictions("club");
        // news_path picks the article the carousel starts on, and news_category_id picks the
        // category feed it pages through.
        Intent open = intent(NewsCarouselActivity.class, "news_path", "news-one").putExtra("news_category_id", "club");
        NewsCarouselActivity screen = Robolectric.buildActivity(NewsCarouselActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.container);
        // Two pages, one for each of the category's two articles.
        assertEquals(2, pager.getAdapter().getCount());
        // The title is filled asynchronously, so the first page's lv_title is polled rather than
        // read once.
        NewsStandIn.await(() -> "Cup run continues".contentEquals(((TextView) pager.getChildAt(0).findViewById(R.id.lv_title)).getText()));
        pager.setCurrentItem(1);
        // The second page's view may not exist yet, so the child count is checked before
        // getChildAt(1) is used.
        NewsStandIn.await(() -> pager.getChildCount() > 1
                && "New signing announced".contentEquals(((TextView) pager.getChildAt(1).findViewById(R.id.lv_title)).getText()));
        // After the swipe, the activity's currentPosition must follow the pager to 1.
        assertEquals(1, screen.currentPosition);
    }

    @Test
    public void aLinkInTheArticleThatNoAppOpensLeavesTheArticleOpen() throws Exception {
        PredictionDataManager.getInstance(standIn.context).getPredictions("club");
        Intent open = intent(NewsCarouselActivity.class, "news_path", "news-one").putExtra("news_category_id", "club");
        NewsCarouselActivity screen = Robolectric.buildActivity(NewsCarouselActivity.class, open).setup().get();
        // The article blocks are added to the first page's content container, which is searched
        // for the WebView below.
        LinearLayout body = ((ViewPager) screen.findViewById(R.id.container)).getChildAt(0).findViewById(R.id.container_content);
        WebView[] text = {null};
        NewsStandIn.await(() -> {
            // The loop stops at the first WebView among the body's children and keeps it in the
            // array the lambda can write to.
            for (int i = 0; i < body.getChildCount() && text[0] == null; i++)
                if (body.getChildAt(i) instanceof WebView) text[0] = (WebView) body.getChildAt(i);
            return text[0] != null;
        });
        // no installed app opens a whatsapp: link
        shadowOf(screen.getApplication()).checkActivities(true);
        // A main-frame GET request with a user gesture to a whatsapp: URI, handed straight to the
        // page's WebViewClient.
        WebResourceRequest tap = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("whatsapp://send?text=Cup%20run"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. This assertion is therefore reached only if the client
        // handles that case and still returns true, so the WebView does not load the URL itself.
        assertTrue(shadowOf(text[0]).getWebViewClient().shouldOverrideUrlLoading(text[0], tap));
    }

    @Test
    public void storiesShowOneBarEachAndTheFirstBarFills() throws Exception {
        PredictionDataManager.getInstance(standIn.context).getPredictions("club");
        NewsStoriesActivity screen = Robolectric.buildActivity(NewsStoriesActivity.class,
                intent(NewsStoriesActivity.class, "news_category_id", "club")).setup().get();
        Stories_bar bar = screen.findViewById(R.id.top_stories);
        // getStoriesCount returns an Integer, so the expected value is boxed for
        // assertEquals(Object, Object).
        assertEquals(Integer.valueOf(2), bar.getStoriesCount());
        // Progress above zero shows that the first story's timer has started.
        NewsStandIn.await(() -> ((android.widget.ProgressBar) bar.getRootView().getChildAt(0)).getProgress() > 0);
    }

    @Test
    public void aStoryVisitedAgainMovesOnOnceWhenItsTimeIsUp() throws Exception {
        // no frames come by themselves: a story's time runs out where this test ends its timer
        ShadowChoreographer.setPaused(true);
        PredictionDataManager.getInstance(standIn.context).getPredictions("club");
        NewsStoriesActivity screen = Robolectric.buildActivity(NewsStoriesActivity.class,
                intent(NewsStoriesActivity.class, "news_category_id", "club")).setup().get();
        ViewPager pager = screen.findViewById(R.id.container);
        // Idling for 500 ms runs the first story's setup. The paused choreographer keeps its
        // animator from finishing by itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // on to the second story and back to the first, whose time then runs out
        pager.setCurrentItem(1);
        // Moving to the second story and back revisits the first before its timer is ended by
        // hand.
        pager.setCurrentItem(0);
        // end() completes the first animator at once. The asserts then require a single step to
        // item 1, with the activity still open.
        StoryProgressController.Companion.getInstance().getAnimators().get(0).end();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aReloadedCategoryCardShowsNoCategoryForAnArticleWithoutOne() {
        // One shared image fragment goes into both items, so they differ only in field_category.
        String image = "\"field_image\": {\"field_media_image\": {\"uri_cc_960x540\": \"https://img.test/1.jpg\"}}";
        Item tagged = new Gson().fromJson("{\"title\": \"Cup run continues\", \"field_category\": {\"name\": \"Club News\"}, " + image + "}", Item.class);
        Item untagged = new Gson().fromJson("{\"title\": \"New signing announced\", " + image + "}", Item.class);
        // The list is mutable because element 0 is replaced later; the test then rebinds, relying
        // on the adapter reading from this same list.
        List<NewsUpdate> rows = new ArrayList<>(Collections.singletonList(new NewsUpdate.NewsItemCodeUpdate(1, tagged)));
        NewsAdapter2 adapter = new NewsAdapter2(standIn.context, 1080, rows, null, null);
        // The holder is created directly with type 1, the number also passed to
        // NewsItemCodeUpdate, and is cast to NewsCardHolder.
        NewsAdapter2.NewsCardHolder card = (NewsAdapter2.NewsCardHolder) adapter.createViewHolder(new FrameLayout(standIn.context), 1);
        adapter.bindViewHolder(card, 0);
        assertEquals("Club News", card.category.getText().toString());
        // the list is loaded again with a newer top article that has no category
        rows.set(0, new NewsUpdate.NewsItemCodeUpdate(1, untagged));
        // Rebinding the same holder must clear the category to "" rather than keep "Club News"
        // from the earlier bind.
        adapter.bindViewHolder(card, 0);
        assertEquals("", card.category.getText().toString());
    }

    @Test
    public void explorerTilesTheCategoriesAndATapOpensTheCategory() throws Exception {
        NewsExploreActivity screen = Robolectric.buildActivity(NewsExploreActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // The grid is polled until it holds exactly two tiles.
        NewsStandIn.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        assertEquals(116, grid.getAdapter().getItemViewType(0));
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsCategoryActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the first tile opens the category screen with news_path "club".
        assertEquals("club", next.getStringExtra("news_path"));
    }

    @Test
    public void galleryShowsTheTappedImageWithItsCount() throws Exception {
        Intent open = intent(GalleryActivity.class, "news_path", "news-one").putExtra("image_url", "https://img.test/1.jpg");
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        TextView count = screen.findViewById(R.id.lv_image_count);
        // The count stays empty until the gallery loads, so its length is polled.
        NewsStandIn.await(() -> count.getText().length() > 0);
        // Only the "1 / " prefix is checked: the tapped image is the first, and the total is not
        // checked here.
        assertTrue(count.getText().toString().startsWith("1 / "));
    }

    @Test
    public void galleryOpenedRightAfterItsArticleCountsAllItsImages() throws Exception {
        // The article has just been fetched and stored: a gallery opened now gets the stored copy only
        // (no fetch is due), from a background thread; opened a few times, each counts its images.
        TestObserver<NewsFeed> article = NewsRepository.getInstance(standIn.context).loadNewsItem("news-one").test();
        // Waiting for the first emission makes sure the article is stored before any gallery
        // opens.
        NewsStandIn.await(() -> article.valueCount() > 0);
        Intent open = intent(GalleryActivity.class, "news_path", "news-one").putExtra("image_url", "https://img.test/1.jpg");
        // Thirty openings in a row. Since the stored copy is read on a background thread, each new
        // activity must still reach "1 / 3" on its own.
        for (int i = 0; i < 30; i++) {
            // Each pass builds a new activity from the same intent and reads its own count view.
            TextView count = Robolectric.buildActivity(GalleryActivity.class, open).setup().get().findViewById(R.id.lv_image_count);
            NewsStandIn.await(() -> "1 / 3".contentEquals(count.getText()));
        }
    }

    @Test
    public void aStoryGivenItsStoredAndFetchedCopiesAtOnceShowsItsBodyOnce() throws Exception {
        TestObserver<NewsFeed> article = NewsRepository.getInstance(standIn.context).loadNewsItem("news-one").test();
        // The article is fetched and stored first, so the story can have a stored copy as well as
        // a fetched one.
        NewsStandIn.await(() -> article.valueCount() > 0);
        NewsStoriesActivity screen = Robolectric.buildActivity(NewsStoriesActivity.class,
                intent(NewsStoriesActivity.class, "news_path", "news-one")).setup().get();
        LinearLayout body = screen.findViewById(R.id.container_content);
        NewsStandIn.await(() -> body.getChildCount() > 0);
        // The child count after the first load is the baseline the double delivery below is
        // compared with.
        int once = body.getChildCount();
        // A story opened again: the stored copy and the fetched one reach its page in one go.
        StoriesHolder page = new StoriesHolder((StoryFragment) screen.getSupportFragmentManager().getFragments().get(0));
        // The same NewsFeed is sent twice back to back. After idling, the body must hold the
        // baseline number of children, not twice as many.
        page.onNext(article.values().get(0));
        page.onNext(article.values().get(0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(once, body.getChildCount());
    }
}
