package app.feed2

import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 118: a news article shown as a text-and-image row.
 */
class NewsTextItem(val update: NewsUpdate) : ResponseMessage(118)
