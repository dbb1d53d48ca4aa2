package app.feed2

import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 111: the today's match card.
 */
class TodayMatchItem : ResponseMessage(111)
