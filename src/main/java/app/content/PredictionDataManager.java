package app.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.feed3.NewsRepository;
import app.fensatro.model.NewsUpdate;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

/**
 * The news screens' data: the shared news repository (its category feeds are the ones the article
 * and story pagers page through) and the rows the news lists show for a category.
 */
public final class PredictionDataManager extends PredictionBaseController {

    public static PredictionDataManager instance;

    /** The shared news repository; newsFeeds holds each category feed by its id. */
    public final NewsRepository store;

    public static PredictionDataManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (PredictionDataManager.class) {
                if (instance == null) {
                    instance = new PredictionDataManager(context);
                }
            }
        }
        return instance;
    }

    public PredictionDataManager(final Context context) {
        super(context);
        this.store = NewsRepository.getInstance(context);
    }

    /**
     * The rows of one category.
     * <p>
     * A full list (full) starts with the category's title row (a NewsPairUpdate of its name and id,
     * which the category screen shows in its action bar), then the first article as a large card
     * and the rest two by two, a last odd one as an image-and-text row.
     * <p>
     * In an overview (the lists of all categories) a category is one carousel of its articles,
     * titled with its name; its body is the category id, the link of its "more" area.
     */
    public List<NewsUpdate> buildItems(final NewsCategoryFeed feed, final boolean full, final boolean overview) {
        final List<NewsUpdate> rows = new ArrayList<>(0);
        if (feed == null) {
            return rows;
        }
        final List<Item> items = feed.getItems() != null ? feed.getItems() : new ArrayList<Item>(0);
        if (overview) {
            if (!items.isEmpty()) {
                rows.add(new NewsUpdate.NewsTaggedUpdate(feed.getCategory(), feed.getId(), new ArrayList<>(items)));
            }
            return rows;
        }
        if (full) {
            rows.add(new NewsUpdate.NewsPairUpdate(feed.getCategory(), feed.getId()));
        }
        int i = 0;
        if (i < items.size()) {
            rows.add(new NewsUpdate.NewsItemCodeUpdate(1, items.get(i)));
            i++;
        }
        for (; i + 1 < items.size(); i += 2) {
            rows.add(new NewsUpdate.NewsItemPairUpdate(items.get(i), items.get(i + 1)));
        }
        if (i < items.size()) {
            rows.add(new NewsUpdate.NewsItemCodeUpdate(3, items.get(i)));
        }
        return rows;
    }

    /**
     * The full-list rows of the category with this id (the path the category screen is opened
     * with). A category known from the categories list is shown as it is; otherwise its full list
     * is loaded (the stored one first, then the server's), waiting at most 10 s. Runs off the main
     * thread. An unknown or unreachable category gives no rows.
     */
    public List<NewsUpdate> getPredictions(final String categoryPath) {
        NewsCategoryFeed feed;
        synchronized (store.newsLock) {
            feed = store.newsFeeds.get(categoryPath);
        }
        if (feed == null || feed.getItems() == null || feed.getItems().isEmpty()) {
            try {
                feed = store.loadCategoryDetail(categoryPath)
                        .filter(loaded -> loaded.getItems() != null && !loaded.getItems().isEmpty())
                        .timeout(10, TimeUnit.SECONDS)
                        .blockingFirst();
            } catch (RuntimeException e) {
                // Offline with nothing stored, or no such category: the cached summary, if any.
            }
        }
        return buildItems(feed, true, false);
    }
}
