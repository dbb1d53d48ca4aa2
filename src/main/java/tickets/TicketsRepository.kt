package tickets

import io.reactivex.Observable
import ticket.TicketsDataGrouped

/**
 * The tickets list's source: whether ticketing is on for the user, and the user's tickets grouped.
 */
interface TicketsRepository {
    fun isTicketingEnabled(): Boolean?

    fun fetchTickets(isVodTicket: Boolean): Observable<TicketsDataGrouped>?
}
