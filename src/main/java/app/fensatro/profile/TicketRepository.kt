/*
 * Builds a user's tickets feed from the stored feed in the local database, followed by a network
 * fetch that runs only when online, due for the "tickets" key and past the throttle check.
 * observeTickets feeds the chain into a one-element ReplaySubject through TicketsObserver.
 * loadTickets picks the token source from ssoSession, and buildTicketsRequest calls the API and
 * saves each response. Subclasses must override createClient, apiKey and ssoSession, because the
 * base versions throw.
 */
package app.fensatro.profile

import android.annotation.SuppressLint
import android.content.Context
import app.auth2.SsoAuthManager
import app.network2.BaseApiClient
import io.reactivex.Observable
import listeners.Analytics
import othermedia.android.clubcast_lib.club_cast_network.endPoints.ClubCastApiRequest
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed
import callaza.FirebaseHolder
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

open class TicketRepository(context: Context) : FeedCache(context, 0) {

    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(this.context)
    val cacheKey: String = "tickets"

    // Supplied by subclasses.
    open fun createClient(): BaseApiClient? {
        throw NullPointerException()
    }

    open val apiKey: String
        get() = throw NullPointerException()

    open val ssoSession: SsoAuthManager?
        get() = throw NullPointerException()

    @SuppressLint("CheckResult")
    @Synchronized
    fun observeTickets(userId: String, usingAlt: Boolean) : io.reactivex.subjects.ReplaySubject<FensatroTicketsFeed> {

        // Like a BehaviorSubject it hands a subscriber the latest feed, but also after the feeds
        // have completed: callers subscribe an io hop later, when a stored-only read may be done.
        val result = io.reactivex.subjects.ReplaySubject.createWithSize<FensatroTicketsFeed>(1)

        val allObservables = ArrayList<Observable<FensatroTicketsFeed>>(0)

        allObservables.clear()

        // The stored read comes first. concat subscribes to the network fetch only after this read
        // completes, so a stored feed reaches result before a fresh one.
        allObservables.add(database.ticketsDao()
            .selectByUserId(userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .toObservable())

        // A null here leaves the stored read as the only source, so result completes right after
        // it.
        val loadObservable = loadTickets(userId, usingAlt)

        if (loadObservable != null) {
            allObservables.add(loadObservable)
        }

        // Subscribing starts the reads at once, and result is returned before any feed arrives.
        Observable.concat(allObservables).subscribe(TicketsObserver(result, this))

        return result
    }

    fun loadTickets(userId: String, usingAlt: Boolean): Observable<FensatroTicketsFeed>? {

        // An empty id fails the concat after the stored read. TicketsObserver forwards that error
        // and clears the fetch time.
        if (userId.isEmpty()) {
            return Observable.error(Throwable("no_user"))
        } else if (FirebaseHolder.isOnline(context) && shouldFetch(cacheKey)) {

            // Either branch yields null when ssoSession or its token is null. That null is
            // returned without reaching clearFetchTime below.
            return when {
                usingAlt -> {
                    ssoSession?.ssoToken
                        ?.let { it.refreshToken()
                            it.loadStoredToken()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .flatMap({ throttleCheck(it) }, false)
                                .flatMap(SsoTokenFunction(userId, this), false) }
                }
                else -> {
                    ssoSession?.getAuthToken()
                        ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        ?.flatMap({ throttleCheck(it) }, false)
                        ?.flatMap(AltTokenFunction(userId, this), false)
                }
            }
        }

        // Offline or not yet due: the fetch time is cleared and the caller gets only the stored
        // read.
        clearFetchTime(cacheKey)
        return null
    }

    /**
     * Passes the token on, unless tickets were already requested within the 5-second check
     * window: then the request fails as "ThrottledTimeExceeded", which TicketsObserver drops.
     */
    fun throttleCheck(token: AuthToken): Observable<AuthToken> = Observable.create { emitter ->
        if (shouldCheck(cacheKey)) {
            emitter.onError(Throwable("ThrottledTimeExceeded"))
        } else {
            emitter.onNext(token)
            emitter.onComplete()
        }
    }

    fun buildTicketsRequest(userId: String, authKey: String): Observable<FensatroTicketsFeed>? {

        // For an access token "t1" the header value is "Bearer t1".
        val authString = "Bearer ".plus(authKey)

        val client = createClient()

        // If createClient returns null, this cast throws, since null cannot be cast to the
        // non-null type.
        val request = client
            ?.createRetrofit(client.createGson(), client.createClient(Analytics(), null), client.baseUrl)
            ?.create(ClubCastApiRequest::class.java) as ClubCastApiRequest

        // Each response is saved under userId before it is emitted.
        return request.fetchTickets(authString, apiKey)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.map(SaveTicketsFunction(userId, this))
    }

}
