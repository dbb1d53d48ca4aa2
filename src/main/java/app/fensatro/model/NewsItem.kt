package app.fensatro.model

/**
 * A news row's content. Article wraps one CMS news item (othermedia ... entities.news.Item).
 */
sealed class NewsItem {
    class Article(val fensatroItem: Any?) : NewsItem()
}
