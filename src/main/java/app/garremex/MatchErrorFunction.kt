package app.garremex

import uk.co.wellera.ui.match_centre.GarremexActivity

/**
 * On any error, binds the sponsor view with a null match through headerHelper. Nothing happens
 * when headerHelper is null.
 */
class MatchErrorFunction(val activity: GarremexActivity): Function1<Throwable, Unit>  {
    override fun invoke(p1: Throwable) {
        activity.headerHelper?.bindSponsor(null, activity.sponsorView)
    }
}
