/*
 * Acts as both an Rx subscribe source and a mapping function, casting the untyped receiver and
 * callback to the types each path expects. As a Function, apply merges a commentary feed into an
 * EventFeedCache and records the feed's hash as that key's version. As a source, subscribe
 * branches on kind: it bridges a Flow into the emitter through a coroutine, loads a stored
 * section, or fetches the event timeline or merchandise from the network when connected and a
 * fetch is due. A receiver or callback of the wrong type makes the casts throw ClassCastException.
 */
package callaza

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.feed3.EventFeedCache
import app.feed3.EventTimelineRepository
import app.feed3.FeedConsumer
import app.feed3.FeedErrorHandler
import app.feed3.MerchandiseRepository
import data.api.DefaultApiClient
import listeners.Analytics
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed
import requests.ClubcastRequest
import schedulers.SchedulerProvider
import videofeed.DataServices
import videofeed.SectionFeedObserver
import kotlin.coroutines.CoroutineContext

/**
 * Shared callback for several call sites: [kind] selects the case, [receiver] and [callback]
 * hold the values that case works on.
 */
internal class TaskHandler(private val kind: Int, private val receiver: Any?, private val callback: Any?) :
    ObservableOnSubscribe<Any?>, Function<Any?, Any?> {

    /**
     * apply ignores kind; receiver must be an EventFeedCache and callback a String or null.
     */
    override fun apply(value: Any): Any {
        val repository = receiver as EventFeedCache
        val key = callback as String?
        val feed = value as EventCommentaryFeed
        repository.mergeEvents(key, feed)
        val hash = feed.hashCode()
        // The merge above runs outside the lock, but the version write holds cacheLock so it stays
        // consistent with other code taking that lock.
        synchronized(repository.cacheLock) {
            repository.versions.put(key, hash)
            return feed
        }
    }

    /**
     * kind picks the source: 0 bridges a Flow, 1 loads content, 2 to 4 refresh a repository, and
     * any other builds a poll view (kind 4 and the poll view are left out, see TaskHandlerLeftOut).
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        // A kind outside 0 to 3 matches no branch, so the emitter gets no signal.
        when (kind) {
            0 -> {
                val context = receiver as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val flow = callback as Flow<Any>
                // In the + expression the right-hand context wins, so a dispatcher in context
                // replaces Unconfined; ATOMIC start means the coroutine cannot be cancelled before
                // it begins, so its body always runs and ends the emitter.
                val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC, AsObservableCoroutine(flow, emitter as ObservableEmitter<Any>))
                // Disposing the Observable reaches the launched job through this cancellable.
                emitter.setCancellable(JobCancellable(job))
            }
            1 -> {
                val loader = receiver as DataServices
                val key = callback as String?
                val list = ArrayList<Any?>(0)
                // A null database or key throws NullPointerException here; the section loads on
                // the io scheduler into an empty list shared with SectionFeedObserver.
                loader.database!!.loadSection(key!!).subscribeOn(SchedulerProvider.io).subscribe(SectionFeedObserver(loader, list, emitter as ObservableEmitter<ArrayList<Any?>>))
            }
            2 -> {
                val repository = receiver as EventTimelineRepository
                val key = callback as String?
                val context = repository.context
                if (NetworkState.isConnected(context)) {
                    // Completes without fetching only when no fetch is due and the list version is
                    // not 1; for example, shouldFetch false with version 2 completes, while
                    // version 1 forces a fetch.
                    if (!repository.shouldFetch(key) && repository.getVersion(repository.listKey).toInt() != 1) {
                        emitter.onComplete()
                    } else {
                        // Subscribes on io and observes on computation; values go to FeedConsumer
                        // with mode 1, errors to FeedErrorHandler, and completion runs an empty
                        // action.
                        val observable = (DefaultApiClient(context).createService(null) as ClubcastRequest).getEventTimeline().subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.computation)
                        val consumer = FeedConsumer(repository, emitter, 1)
                        val errorConsumer = FeedErrorHandler(emitter)
                        val emptyAction = Functions.EMPTY_ACTION
                        observable.subscribe(CallbackObserver(consumer, errorConsumer, emptyAction))
                    }
                } else {
                    // Offline, the key's fetch time is cleared and a not_connected error is sent
                    // only if the subscriber has not disposed.
                    repository.clearFetchTime(key)
                    if (!emitter.isDisposed) {
                        Analytics.emitError("not_connected", emitter)
                    }
                }
            }
            3 -> {
                val repository = receiver as MerchandiseRepository
                val key = callback as String?
                val context = repository.context
                if (NetworkState.isConnected(context)) {
                    if (!repository.shouldFetch(key)) {
                        // Unlike kind 2, the version is read while holding the repository lock.
                        val state = synchronized(repository.lock) {
                            repository.version
                        }
                        if (state.toInt() != 1) {
                            emitter.onComplete()
                            // Returning here keeps the fetch below from starting after the emitter
                            // has completed.
                            return
                        }
                    }
                    // Same pipeline as kind 2, but for merchandise and with FeedConsumer mode 2.
                    val observable = (DefaultApiClient(context).createService(null) as ClubcastRequest).getMerchandise().subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.computation)
                    val consumer = FeedConsumer(repository, emitter, 2)
                    val errorConsumer = FeedErrorHandler(emitter)
                    val emptyAction = Functions.EMPTY_ACTION
                    observable.subscribe(CallbackObserver(consumer, errorConsumer, emptyAction))
                } else {
                    repository.clearFetchTime(key)
                    if (!emitter.isDisposed) {
                        Analytics.emitError("not_connected", emitter)
                    }
                }
            }
        }
    }
}
