/*
 * Turns an AuthToken into the tickets request for the given user by passing its access token to
 * buildTicketsRequest. loadTickets uses it after refreshing and loading the stored SSO token when
 * usingAlt is true.
 */
package app.fensatro.profile

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed

class SsoTokenFunction(val userId: String, val repository: TicketRepository) : Function1<AuthToken, Observable<FensatroTicketsFeed>?> {
    override fun invoke(p1: AuthToken): Observable<FensatroTicketsFeed>? {
        return repository.buildTicketsRequest(userId, p1.accessToken!!)
    }

}
