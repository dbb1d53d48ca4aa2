/*
 * Relays the concatenated tickets stream into the ReplaySubject from observeTickets, passing feeds
 * and completion through unchanged. Any error whose message is not exactly
 * "ThrottledTimeExceeded", a null message included, is forwarded and clears the repository's fetch
 * time. A throttle error is dropped, so result then gets neither onError nor onComplete.
 */
package app.fensatro.profile

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed

class TicketsObserver(val result: io.reactivex.subjects.ReplaySubject<FensatroTicketsFeed>, val repository: TicketRepository ): Observer<FensatroTicketsFeed> {

    override fun onComplete() {
        result.onComplete()
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(tickets: FensatroTicketsFeed) {
        result.onNext(tickets)
    }

    override fun onError(e: Throwable) {
        if (!e.message.equals("ThrottledTimeExceeded", false)) {
            result.onError(e)
            repository.clearFetchTime(repository.cacheKey)
        }
    }

}
