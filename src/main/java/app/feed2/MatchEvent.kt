/*
 * Wraps a single Match as a ResponseMessage with the fixed code 110.
 */
package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchEvent(match: Match) : ResponseMessage(110) {
    val match : Match = match
}
