/*
 * Acts as a predicate that is true when a match or season ticket reports itself expired, and true
 * for any other TicketClub kind.
 */
package tickets3

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason

class ExpiredTicketFilter(private val repository: TicketRepository) : (TicketClub) -> Boolean
{
    override fun invoke(ticketClub: TicketClub): Boolean = when(ticketClub)
    {
        is TicketMatch -> ticketClub.isExpired()
        is TicketSeason -> ticketClub.isExpired()
        else -> true
    }
}
