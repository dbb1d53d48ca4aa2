package app.feed

import app.fensatro.model.NewsItem
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

/**
 * Wraps CMS news items as the article rows of the news lists.
 */
object ArticleIndexLookup {
    @JvmStatic
    fun fromItem(item: Item): NewsItem = NewsItem.Article(item)
}
