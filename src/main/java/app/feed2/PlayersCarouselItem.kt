package app.feed2

import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 129: the players carousel.
 */
class PlayersCarouselItem : ResponseMessage(129)
