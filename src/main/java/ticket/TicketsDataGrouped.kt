package ticket

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason

/**
 * A user's tickets in four groups, each keyed "<date>DELIMITER<id>": upcoming and past match
 * tickets, active and expired season tickets. Every group starts empty.
 */
class TicketsDataGrouped {
    var upcomingEvents: Map<String, List<TicketMatch>> = emptyMap()
    var pastEvents: Map<String, List<TicketMatch>> = emptyMap()
    var activeSeasonTickets: Map<String, List<TicketSeason>> = emptyMap()
    var expiredSeasonTickets: Map<String, List<TicketSeason>> = emptyMap()
}
