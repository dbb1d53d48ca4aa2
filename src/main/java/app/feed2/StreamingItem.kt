package app.feed2

import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 131: the live stream card.
 */
class StreamingItem : ResponseMessage(131)
