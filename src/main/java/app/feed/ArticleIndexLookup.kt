package app.feed

import app.fensatro.model.NewsItem
import app.util2.NoValue
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

/**
 * Wraps CMS news items as the article rows of the news lists.
 */
object ArticleIndexLookup {
    @JvmStatic
    fun fromItem(item: Item): NewsItem = NewsItem.Article(item)

    /**
     * The position of the first article of [feed] whose path alias is [newsPath]. A null path or
     * feed gives null; a feed without that article gives [NoValue.NONE].
     */
    @JvmStatic
    fun findIndex(newsPath: String?, feed: NewsCategoryFeed?): Int? {
        if (newsPath == null || feed == null) return null
        val items = feed.items ?: return NoValue.NONE
        for (i in items.indices) {
            if (items[i]?.path?.alias == newsPath) return i
        }
        return NoValue.NONE
    }
}
