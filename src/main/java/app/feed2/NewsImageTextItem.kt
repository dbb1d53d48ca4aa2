package app.feed2

import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 117: a news article shown as an image-and-text row.
 */
class NewsImageTextItem(val update: NewsUpdate) : ResponseMessage(117)
