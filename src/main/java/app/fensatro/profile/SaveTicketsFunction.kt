/*
 * Stamps a fetched tickets feed with the requesting user's id, inserts it through the tickets DAO
 * and returns the same feed. buildTicketsRequest maps each response through it.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed

class SaveTicketsFunction(val userId: String, val repository: TicketRepository) : Function1<FensatroTicketsFeed, FensatroTicketsFeed> {
    override fun invoke(p1: FensatroTicketsFeed): FensatroTicketsFeed {
        p1.user_id = userId
        p1.user_id = userId
        repository.database.ticketsDao().insert(p1)
        return p1
    }

}
