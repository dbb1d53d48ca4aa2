/*
 * Callback that receives a selected Match and binds it into the holder's main container through
 * the adapter's score helper.
 */
package app.peltavio.adapter

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchSelectedLambda(private val host: SummaryAdapter, private val viewHolder: SummaryAdapter.PeltaVioHeaderHolder
) : (Match) -> Unit {
    override fun invoke(match: Match) {
        host.getScoreHelper().bindMatchHeader(viewHolder.mainContainer, match)
    }
}
