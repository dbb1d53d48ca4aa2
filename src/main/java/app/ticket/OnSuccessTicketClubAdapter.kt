/*
 * Wraps a ContentHolder as a callback for a loaded TicketClub. invoke reads the holder's service
 * and repository once, then branches on the concrete type: a TicketSeason or TicketMatch shows its
 * ticket number, calls refresh if expired or showRetry otherwise, and passes decoded tags plus the
 * repository's season or match tickets to showMatches. Any other subtype gets only the leading
 * onSuccess calls.
 */
package app.ticket

import kotlin.jvm.internal.FunctionReferenceImpl
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason

class OnSuccessTicketClubAdapter(presenter: ContentHolder) :
    FunctionReferenceImpl(1, presenter, ContentHolder::class.java, "onSuccessGetTicketsByEventKey", "onSuccessGetTicketsByEventKey(Lothermedia/android/fensatro_lib/fensatro_database/entities/tickets/TicketClub;)V", 0), Function1<TicketClub, Any?> {
    override fun invoke(p1: TicketClub): Unit {
        val presenter = receiver as ContentHolder
        presenter.service?.onSuccess()
        presenter.service?.onSuccess()
        val isSeason = p1 is TicketSeason
        val view = presenter.service
        val realm = presenter.repository
        // A null service turns each view call into a no-op, but load and the repository lookup
        // still run.
        if (isSeason) {
            val ticketclub = p1 as TicketSeason
            val ticketNumber = ticketclub.ticketNumber
            val expired = ticketclub.isExpired()

            view?.showMessage(ticketNumber)
            if (expired) {
                view?.refresh()
            } else {
                view?.showRetry()
            }

            // tags is null when load returns null, and it is passed on to showMatches as is.
            val tags = presenter.load()?.decodeTags()
            val season = realm.getSeasonTickets(ticketclub)

            view?.showMatches(tags, season)
        }
        if (p1 is TicketMatch) {
            val ticketclub = p1 as TicketMatch
            val ticketNumber = ticketclub.ticketNumber
            val expired = ticketclub.isExpired()

            view?.showMessage(ticketNumber)
            if (expired) {
                view?.refresh()
            } else {
                view?.showRetry()
            }

            val tags = presenter.load()?.decodeTags()
            // Same sequence as the season branch, differing only in this getMatchTickets lookup.
            val match = realm.getMatchTickets(ticketclub)

            view?.showMatches(tags, match)
        }

        return Unit
    }
}
