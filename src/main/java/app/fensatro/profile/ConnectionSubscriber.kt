/*
 * Decides at subscribe time whether to emit, start a network load or end the stream, based on
 * connectivity and on the owner's shouldFetch check. The constructor that was used fixes type. In
 * subscribe, owner is cast to the class that type expects, so an owner of the wrong class fails
 * with ClassCastException only when subscribe runs. Type 0 emits the access ticket itself. Types 1
 * and higher start a request, and its responses reach the emitter through the consumer objects
 * given the emitter. When there is no connection, every branch clears the owner's fetch time
 * before ending the stream.
 */
package app.fensatro.profile

import app.feed3.CommentaryOrMatchConsumer
import app.feed3.ErrorForwardConsumer
import app.feed3.HttpErrorHandler
import app.feed3.MatchListRepository
import app.feed3.MatchRepository
import app.feed3.NoOpErrorConsumer
import api.ApiService
import data.api.DefaultApiClient
import callaza.FirebaseHolder
import apiclient.ApiProvider
import za.ClubCmsRequest
import listeners.Analytics

// type 0 checks a ticket on a PassKitCache, 1 loads through a MatchListRepository, others through a MatchRepository
class ConnectionSubscriber : io.reactivex.ObservableOnSubscribe<Any> {
    /**
     * Chooses the branch in subscribe. The first constructor always sets 0; the second accepts any
     * value, where 1 selects the match list path and every other value the match path.
     */
    val type: Int
    val ticketId: String
    val owner: FeedCache
    val accessTicket: String

    /**
     * Ticket constructor: type is always 0 here, so owner is guaranteed to be the PassKitCache
     * that the type 0 branch casts to.
     */
    constructor(ticketId: String, accessTicket: String, owner: PassKitCache) {
        type = 0
        this.ticketId = ticketId
        this.owner = owner
        this.accessTicket = accessTicket
    }

    /**
     * The owner must match type: a MatchListRepository for 1 and a MatchRepository for other
     * non-zero values. Passing 0 here makes subscribe cast owner to PassKitCache instead.
     */
    constructor(owner: FeedCache, ticketId: String, accessTicket: String, type: Int) {
        this.type = type
        this.owner = owner
        this.ticketId = ticketId
        this.accessTicket = accessTicket
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        when (type) {
            0 -> {
                val passKitCache = owner as PassKitCache
                when {
                    // An empty ticket id fails before any connectivity check. onError already ends
                    // the stream, so the onComplete that follows has no further effect on an
                    // ObservableEmitter.
                    ticketId.isEmpty() -> {
                        val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                        callbacks.onError(Throwable("no ticket id"))
                        callbacks.onComplete()
                    }
                    FirebaseHolder.isConnected(passKitCache.context) -> {
                        when {
                            // When a fetch is due, the access ticket itself is emitted and the
                            // stream stays open without onComplete; when none is due, the stream
                            // completes empty.
                            passKitCache.shouldFetch(passKitCache.key) -> {
                                (emitter as io.reactivex.ObservableEmitter<Any>).onNext(accessTicket)
                            }
                            else -> {
                                (emitter as io.reactivex.ObservableEmitter<Any>).onComplete()
                            }
                        }
                    }
                    else -> {
                        passKitCache.clearFetchTime(passKitCache.key)
                        val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                        callbacks.onError(Throwable("not_connected"))
                        callbacks.onComplete()
                    }
                }
            }

            1 -> {
                val repository = owner as MatchListRepository
                val context = repository.context
                if (FirebaseHolder.isConnected(context)) {
                    // shouldFetch and clearFetchTime are keyed by ticketId in this branch, while
                    // the request itself is sent for repository.key.
                    if (repository.shouldFetch(ticketId)) {
                        val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                        // The error handler given to the service is handed the emitter. Responses
                        // are delivered on the computation scheduler.
                        val request = (ApiProvider(context).createService(HttpErrorHandler(callbacks)) as ApiService)
                            .fetch(repository.key, accessTicket)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        // FeedConsumer with type 5 gets each response along with the emitter, the
                        // access ticket and the repository. Errors go to NoOpErrorConsumer rather
                        // than to the emitter.
                        val onNext = FeedConsumer(5, callbacks, accessTicket, repository)
                        val onError = NoOpErrorConsumer()
                        request.subscribe(observers.CallbackObserver(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                        // Returning here leaves the ending of the stream to the consumers; the
                        // onComplete below runs only when no fetch is due.
                        return
                    }
                    (emitter as io.reactivex.ObservableEmitter<Any>).onComplete()
                } else {
                    repository.clearFetchTime(ticketId)
                    val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                    // A disposed subscriber gets nothing, not even onComplete. Otherwise the
                    // "not_connected" event is logged with the emitter and the stream completes
                    // without an error.
                    if (callbacks.isDisposed()) return
                    Analytics.logEvent("not_connected", callbacks)
                    callbacks.onComplete()
                }
            }

            else -> {
                val repository = owner as MatchRepository
                val context = repository.context
                if (FirebaseHolder.isConnected(context)) {
                    if (repository.shouldFetch(ticketId)) {
                        // Unlike type 1, the client is built with no error handler and the call
                        // sends only the access ticket. Errors go to ErrorForwardConsumer, which
                        // is handed the emitter.
                        val request = (DefaultApiClient(context).createService(null) as ClubCmsRequest)
                            .fetchFeed(accessTicket)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                        val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                        val onNext = CommentaryOrMatchConsumer(1, callbacks, accessTicket, repository)
                        val onError = ErrorForwardConsumer(callbacks)
                        request.subscribe(observers.CallbackObserver(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION))
                        return
                    }
                    (emitter as io.reactivex.ObservableEmitter<Any>).onComplete()
                } else {
                    repository.clearFetchTime(ticketId)
                    val callbacks = emitter as io.reactivex.ObservableEmitter<Any>
                    // Unlike type 1, onComplete is still called when the emitter is disposed; only
                    // the analytics event is skipped.
                    if (!callbacks.isDisposed()) {
                        Analytics.logEvent("not_connected", callbacks)
                    }
                    callbacks.onComplete()
                }
            }
        }

    }

}
