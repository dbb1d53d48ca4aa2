package app.feed2

import app.fensatro.model.ResponseMessage

/**
 * Posted with response code 115: the news category carousel.
 */
class NewsCategoryCarouselItem : ResponseMessage(115)
