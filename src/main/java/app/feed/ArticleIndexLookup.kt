package app.feed

import app.fensatro.model.NewsUpdate
import app.util2.NoValue
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

/**
 * Finds an article in a category feed by its path, and wraps a single article for the feed lists.
 */
object ArticleIndexLookup {

    /**
     * The position of the first item whose path alias is [newsPath]. A null path or feed gives
     * null; a feed without that article gives [NoValue.NONE].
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

    /**
     * The article as a news entry (code 1, an article with its own page).
     */
    @JvmStatic
    fun fromItem(item: Item): NewsUpdate = NewsUpdate.NewsItemCodeUpdate(1, item)
}
