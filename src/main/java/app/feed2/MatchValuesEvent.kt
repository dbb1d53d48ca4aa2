/*
 * Bundles a second integer code, an optional Match and a list of CompetitionUpdate values into a
 * ResponseMessage with code 112.
 */
package app.feed2

import app.fensatro.model.CompetitionUpdate
import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchValuesEvent(val code2 : Int, val match: Match?, mvalues : List<CompetitionUpdate>) : ResponseMessage(112) {
    val values : List<CompetitionUpdate> = mvalues
}
