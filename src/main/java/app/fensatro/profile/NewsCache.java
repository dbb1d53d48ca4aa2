/*
 * Holds three fixed content keys and a page limit and page index that both start at 1. It also
 * keeps two string-keyed maps, one of news feeds and one of full-list callbacks, plus separate
 * lock objects for latest, full and news content. No method here reads or writes these maps.
 */
package app.fensatro.profile;

import android.content.Context;

import java.util.HashMap;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

public class NewsCache extends FeedCache {

    public Integer pageLimit, pageIndex;
    public final String fullContentKey, latestContentKey, newsContentKey;
    public final Object latestLock = new Object();
    public final Object fullLock = new Object();
    public final Object newsLock;

    public final HashMap<String, subjects.ResultCallback<NewsCategoryFullListFeed>> fullListFeeds;
    public final HashMap<String, NewsCategoryFeed> newsFeeds;

    public NewsCache(Context context) {
        super(context, 0);

        this.fullContentKey = "full_content";
        this.latestContentKey = "latest_content";
        newsContentKey = "news_content";
        this.newsLock = new Object();
        // The chained assignment sets both fields to the same boxed Integer 1.
        this.pageLimit = this.pageIndex = 1;
        new HashMap<>(0);
        // news feeds map
        this.newsFeeds = new HashMap<>(0);
        // full list feeds map
        this.fullListFeeds = new HashMap<>(0);
    }
}
