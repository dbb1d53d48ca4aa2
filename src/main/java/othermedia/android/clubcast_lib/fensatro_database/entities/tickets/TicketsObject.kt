/*
 * Groups a user's tickets into past and future match lists, current and past season lists, and
 * memberships. Every list starts empty, never null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.tickets

class TicketsObject() {

    var user_id: String? = null

    var ticketPastMatches: List<TicketMatch> = ArrayList()

    var ticketFutureMatches: List<TicketMatch> = ArrayList()

    var ticketsSeason: List<TicketSeason> = ArrayList()

    var ticketsPastSeason: List<TicketSeason> = ArrayList()

    var membershipList: List<Membership> = ArrayList()


    companion object {
        const val TICKET_MATCH = 1
        const val TICKET_SEASON = 2
    }
}
