package app.validation

import app.tickets.TicketRepository
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason

/**
 * Whether a fetched ticket is no longer valid: a match ticket from 8 hours after kick-off, a season
 * ticket after its end date (each type's own rule). Other ticket types count as valid.
 */
class TicketExpiryCheck(provider: TicketRepository) : Function<TicketClub, Boolean> {
    override fun apply(ticket: TicketClub): Boolean = when (ticket) {
        is TicketMatch -> ticket.isExpired()
        is TicketSeason -> ticket.isExpired()
        else -> false
    }
}
