package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Posted with response code 123: the score-predictor card of one match.
 */
class MatchHeaderItem(val match: Match) : ResponseMessage(123)
