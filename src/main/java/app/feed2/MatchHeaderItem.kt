package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Posted with response code 123, the summary list's score predictor card (SummaryAdapter's
 * ScorePredictorHolder, MatchRepository's date order), carrying the match it predicts.
 */
class MatchHeaderItem(val match: Match) : ResponseMessage(123)
