package app.feed2

import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 133: the commentary card.
 */
class CommentaryItem : ResponseMessage(133)
