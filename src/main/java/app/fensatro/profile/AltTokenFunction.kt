/*
 * Turns an AuthToken into the tickets request for the given user by passing its access token to
 * buildTicketsRequest. loadTickets uses it when usingAlt is false.
 */
package app.fensatro.profile

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed

class AltTokenFunction(val userId: String, val repository: TicketRepository) : Function1<AuthToken, Observable<FensatroTicketsFeed>?>{
    override fun invoke(p1: AuthToken): Observable<FensatroTicketsFeed>? {
        // A null accessToken throws here at the non-null assertion.
        return repository.buildTicketsRequest(userId, p1.accessToken!!)
    }
}
