package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Posted with response code 126 (the line-up predictor row), carrying the match to predict.
 */
open class LineupPredictorItem(val match: Match?) : ResponseMessage(126)
