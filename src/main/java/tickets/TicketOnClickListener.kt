package tickets

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason

/**
 * Told when a row of the tickets list is tapped: a ticket of a season, a match ticket, or a season
 * ticket; the first argument is the id of the ticket.
 */
interface TicketOnClickListener {
    fun onTicketClick(ticketId: String?, season: TicketSeason)

    fun onMatchTicketClick(ticketId: String?, match: TicketMatch)

    fun onSeasonTicketClick(ticketId: String?, season: TicketSeason)
}
