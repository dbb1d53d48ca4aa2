package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Posted with response code 2, the first of the summary list's match header rows (2 to 5),
 * carrying the match the header shows.
 */
class MatchHeaderItem(val match: Match) : ResponseMessage(2)
