package app.feed2

import app.fensatro.model.NewsItem
import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 117 (an image-and-text news row), carrying one news article.
 */
class NewsImageTextItem(val news: NewsItem) : ResponseMessage(117)
