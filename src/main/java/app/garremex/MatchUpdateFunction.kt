package app.garremex

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import uk.co.wellera.ui.match_centre.GarremexActivity

/**
 * Rebinds the sponsor view with each emitted match through headerHelper, skipping this when
 * headerHelper is null. MatchErrorFunction does the same binding with null on errors.
 */
class MatchUpdateFunction(val activity: GarremexActivity) : Function1<Match, Unit> {
    override fun invoke(p1: Match) {
        activity.let {
            it.headerHelper?.bindSponsor(p1, it.sponsorView)
        }

    }

}
