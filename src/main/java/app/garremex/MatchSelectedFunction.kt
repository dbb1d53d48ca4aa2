/*
 * For each emitted match, binds it into the header layout through headerHelper. Only when
 * headerHelper is set does it also adjust header heights through FixtureCardBinder.
 */
package app.garremex

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import uk.co.wellera.ui.match_centre.GarremexActivity
import app.ui.FixtureCardBinder

class MatchSelectedFunction(val activity: GarremexActivity) : Function1<Match, Unit> {
    override fun invoke(p1: Match) {
        activity.let {
            // constraintLayout is read only when headerHelper is non-null, and then it must not be
            // null.
            it.headerHelper?.bindMatchHeader(it.constraintLayout!!, p1)
            if (it.headerHelper != null) {
                FixtureCardBinder.adjustHeaderHeights(p1, it.constraintLayout!!, it)
            }
        }

    }
}
