/*
 * Shows news articles as swipeable pages. onCreate reads a category id and an article path from
 * the launching intent and fills CarouselPagerAdapter from one of two sources: the cached feed for
 * that category, or a single item built from the path. It then jumps to the article's page. Each
 * page is a NewsArticleFragment given its own path, the next page's path and pageNavigator.
 * pageNavigator moves the ViewPager using currentPosition, which the page-change listener keeps up
 * to date. Shared links are passed to ShareHelper and reported as analytics events, and on Android
 * 13+ the notification-permission prompt may be opened.
 */
package uk.co.wellera.ui.news.news_carousel;

import callaza.FirebaseHolder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import imageloading.PrefsHelper;

import app.feed.ArticleIndexLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import analytics2.ReportStorage;

import app.content.PredictionDataManager;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

import app.fensatro.profile.NewsCache;

import app.util2.NoValue;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import app.analytics.EventTracker;
import deeplink.ShareHelper;

import uk.co.wellera.R;
import uk.co.wellera.ui.notifications.NotificationPromptActivity;
import uk.co.wellera.ui.settings.SettingsActivity;

import app.news2.LinkCallback;
import app.news2.NewsCallback;
import app.newsdetail.NewsArticleFragment;

public class NewsCarouselActivity extends AppCompatActivity implements LinkCallback {

    public ViewPager viewPager;
    public CarouselPagerAdapter carouselAdapter;
    /**
     * Index of the page the user last landed on; only the listener added in init writes it, and
     * pageNavigator reads it to pick the neighbouring page.
     */
    public int currentPosition = 0;
    /**
     * Handed to every fragment built in getItem so an article can ask the carousel to move to
     * another page.
     */
    public NewsCallback pageNavigator;

    /**
     * Both values come from intent extras and are null when an extra is absent, which is why
     * onCreate checks for null before using them.
     */
    public String categoryId = "";
    public String newsPath = "";
    /**
     * Holds this activity; onLinkClick passes it to ShareHelper.
     */
    public NewsCarouselActivity hostActivity;
    public PredictionDataManager newsRepository;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_carousel);

        hostActivity = this;
        newsRepository = PredictionDataManager.getInstance(this);

        categoryId = getIntent().getStringExtra("news_category_id");
        newsPath = getIntent().getStringExtra("news_path");
        String sourceActivity = getIntent().getStringExtra("news_activity_from");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Back");

        // The adapter starts empty and pages are added only after init has created pageNavigator,
        // so getItem has a navigator to pass on.
        ArrayList<Item> items = new ArrayList<>(0);

        carouselAdapter = new CarouselPagerAdapter(getSupportFragmentManager(), items);
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(carouselAdapter);
        // Keeps two pages on each side of the current one alive, so neighbouring articles are
        // built before the user swipes to them.
        viewPager.setOffscreenPageLimit(2);
        init();

        // A category id takes priority and the whole cached feed becomes the page list. A bare
        // path yields a single page only when there is no category id. With neither extra the
        // carousel stays empty.
        if(categoryId != null && !categoryId.isEmpty()) {
            NewsCache cache = newsRepository.store;
            NewsCategoryFeed feed;
            // The feed map is read while holding newsLock, so code that also synchronizes on that
            // lock cannot change the map during the lookup.
            synchronized (cache.newsLock) {
                feed = cache.newsFeeds.get(categoryId);
            }
            if(feed != null && feed.getItems() != null) {
                List<Item> list = feed.getItems();
                // The adapter keeps its own list, so the feed items are copied in and
                // notifyDataSetChanged tells the ViewPager the page count changed.
                carouselAdapter.items.clear();
                carouselAdapter.items.addAll(list);
                carouselAdapter.notifyDataSetChanged();
            }
            Integer feedIndex = ArticleIndexLookup.findIndex(newsPath, feed);

            // Jumps to the article's page without animation; a null or NoValue.NONE result leaves
            // the pager on page 0.
            if(feedIndex != null && feedIndex != NoValue.NONE) {
                viewPager.setCurrentItem(feedIndex, false);
            }
        } else if(newsPath != null) {
            // Without a category feed, a placeholder Item carrying only the path alias is enough,
            // because getItem reads nothing from an item but its alias.
            ArrayList<Item> list = new ArrayList<>(0);
            Item item = new Item();
            Path path = new Path();
            path.setAlias(newsPath);
            item.setPath(path);
            list.add(item);
            carouselAdapter.items.clear();
            carouselAdapter.items.addAll(list);
            carouselAdapter.notifyDataSetChanged();
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip this block. The flag is set only when the prompt is actually started. If
        // permission is already granted, the flag stays unset and the check repeats on the next
        // creation.
        if (!PrefsHelper.isNotificationPromptShown(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean notificationsAllowed =
                    ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (!notificationsAllowed) {
                Intent intent = new Intent(this, NotificationPromptActivity.class);
                startActivity(intent);
                PrefsHelper.setNotificationPromptShown(this);
            }
        }

    }

    /**
     * Must run after viewPager is assigned and before pages are built: it registers the listener
     * that keeps currentPosition in step with swipes and creates the pageNavigator that getItem
     * gives to each fragment.
     */
    public final void init() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        pageNavigator = new NewsCallback() {
            @Override
            public void onSelected() {
                // Advances only if a next page exists; with 5 pages and currentPosition 4, 5 < 5
                // fails and the pager stays on the last article.
                if(currentPosition+1 < carouselAdapter.getCount()) {
                    viewPager.setCurrentItem(currentPosition + 1);
                }
            }

            @Override
            public void onDismissed() {
                if(currentPosition-1 < carouselAdapter.getCount()) {
                    viewPager.setCurrentItem(currentPosition - 1);
                }
            }
        };
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.news_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the carousel and settings opens SettingsActivity; for these and any other
        // item, the base implementation's result is returned.
        switch (id) {

            case android.R.id.home:
                finish();
                break;

            case R.id.action_settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onLinkClick(String url) {
        // Only links that yield a non-empty path are shared and reported; for any other link the
        // method does nothing.
        String path = FirebaseHolder.extractPath(url);
        if (path != null && !path.isEmpty()) {
            ShareHelper.share(hostActivity, path);
            TrackerBase tracker = FensatroEventTracker.instance;
            // Fensatro and Firebase reporting are gated separately, so either, both or neither may
            // fire.
            if (tracker.getFensatroEnabled()) {
                // Builds a content/news_article/share event with the path as its second identifier
                // and passes it to ReportStorage when an instance exists; otherwise the event is
                // dropped.
                CcaEventData data = new CcaEventData();
                data.setCategory("content");
                data.setLabel("news_article");
                data.setAction("share");
                data.setIdentifier2(path);
                HashMap<String, CcaEventData> trackedEvents = EventTracker.events;
                ReportStorage storage = ReportStorage.instance;
                if (storage != null) {
                    storage.saveEvent(data);
                }
            }
            if (tracker.getFirebaseEnabled()) {
                // The Firebase event carries the path under the key Path and is skipped when no
                // FirebaseAnalytics instance is held.
                Bundle values = new Bundle();
                values.putString("Path", path);
                FirebaseAnalytics analytics = FirebaseHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent("content_share_news_article", values);
                }
            }
        }
    }
    /**
     * Turns each Item into a NewsArticleFragment on demand; FragmentPagerAdapter calls getItem
     * only for positions whose fragment does not already exist in the fragment manager.
     */
    public final class CarouselPagerAdapter extends FragmentPagerAdapter {

        /**
         * Owned by the adapter and filled by copying; onCreate replaces its contents and then
         * calls notifyDataSetChanged.
         */
        public final ArrayList<Item> items = new ArrayList<>(0);

        public CarouselPagerAdapter(FragmentManager manager, ArrayList<Item> items) {
            super(manager);
            this.items.clear();
            this.items.addAll(items);
        }
        @Override
        public final int getCount() {
            return items.size();
        }

        @Override
        public final Fragment getItem(int position) {

            // A missing item, path or alias leaves path empty rather than throwing.
            String path = "";
            String nextPath = "none_1@";// used when there is no next article

            Item current = items.get(position);
            if(current != null && current.getPath() != null && current.getPath().getAlias() != null) {
                path = current.getPath().getAlias();
            }
            // Looks one item ahead so the article knows what follows. For 3 items at position 2
            // there is no next item and nextPath keeps its default. The default is also kept when
            // the next item lacks an alias.
            if(position+1 < items.size()) {
                Item next = items.get(position+1);
                if(next != null && next.getPath() != null && next.getPath().getAlias() != null) {
                    nextPath = next.getPath().getAlias();
                }
            }

            Fragment fragment = new NewsArticleFragment();
            Bundle args = new Bundle();
            args.putString("news_path", path);
            args.putInt("position", position);
            args.putString("next_news_path", nextPath);
            fragment.setArguments(args);

            // The cast always succeeds because the fragment was created as NewsArticleFragment
            // above; newsCallback is set as a field rather than stored in args.
            NewsArticleFragment f = (NewsArticleFragment)fragment;
            f.newsCallback = pageNavigator;

            return fragment;
        }
    }
}
