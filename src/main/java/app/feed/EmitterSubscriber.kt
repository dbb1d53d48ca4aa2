/*
 * Observable source that picks a loader by kind and casts target to the type that kind expects.
 * Each branch starts a request off the main thread and hands the emitter to consumer objects,
 * which emit results or errors, so completion is mostly left to those consumers. Kind 0 does
 * nothing, and any kind without its own branch, including 1, is handled as a live-stream load.
 */
package app.feed

import listeners.Analytics
import data.api.DefaultApiClient
import app.content.ContentFeedConsumer
import app.content.ContentRepository
import app.content.ErrorEmitAction
import app.content.EntitlementMapFunction
import app.content.FalseResultHandler
import app.fensatro.model.ResponseMessage
import app.fensatro.profile.ConsumerAdapter
import app.content.NewsCategoryObserver
import app.content.PredictionDataManager
import app.content.ProfileRolesRepository
import app.content.RefreshErrorConsumer
import app.content.TabManager
import app.content.TabStateConsumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.functions.Functions
import requests.ClubcastRequest
import schedulers.SchedulerProvider
import app.feed3.CompletionErrorConsumer
import app.feed3.IndexedConsumer
import app.feed3.LiveStreamsRepository
import util.NetworkUtils

class EmitterSubscriber(val target: Any, val kind: Int) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
            }
            2 -> {
                val repository = target as ContentRepository
                val registry = ArrayList<Any>(0)
                // Only the last item the cache emits is used, and it is delivered on the main
                // thread. The consumer and the error action share the empty registry list.
                repository.cache.fetchContentFeed().subscribeOn(SchedulerProvider.io).lastElement()
                        .observeOn(SchedulerProvider.main)
                        .subscribe(ContentFeedConsumer(emitter as ObservableEmitter<List<ResponseMessage>>, registry as MutableList<ResponseMessage>, repository), ErrorEmitAction(emitter, registry))
            }
            3 -> {
                val repository = target as ProfileRolesRepository
                val store = repository.store
                // With no store, nothing is subscribed and the emitter gets no event.
                if (store != null) {
                    store.fetchMetaconfig().subscribeOn(SchedulerProvider.io).lastElement()
                            .observeOn(SchedulerProvider.main)
                            .subscribe(ConsumerAdapter(3, EntitlementMapFunction(emitter as ObservableEmitter<Boolean>, repository)), ConsumerAdapter(3, FalseResultHandler(emitter)))
                }
            }
            4 -> {
                val presenter = target as TabManager
                val registry = ArrayList<Any>(0)
                // Results and errors go to consumers that share one registry, and completion of
                // the source is ignored.
                presenter.store.liveCount
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(SchedulerProvider.main)
                        .subscribe(observers.CallbackObserver(TabStateConsumer(presenter, registry, emitter),
                                RefreshErrorConsumer(presenter, registry, emitter),
                                Functions.EMPTY_ACTION))
            }
            5 -> {
                val repository = target as PredictionDataManager
                val registry = ArrayList<Any>(0)
                val store = repository.store
                // The lock covers only building the source. The subscription below runs outside
                // the lock, and because there is no observeOn, the observer is called on whichever
                // thread emits.
                val loadResumeItems = synchronized(store) { store.loadCategories() }
                loadResumeItems.subscribeOn(SchedulerProvider.io).subscribe(NewsCategoryObserver(repository, registry, emitter))
            }
            else -> {
                val repository = target as LiveStreamsRepository
                val context = repository.context
                // When offline, the failure is reported for the feature, a not_connected error is
                // sent if the emitter is still live, and the source then completes.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // When online but the feature is disabled, nothing is requested and the source
                    // just completes below.
                    if (repository.isEnabled("Livestream")) {
                        (DefaultApiClient(context).getService(null) as ClubcastRequest)
                                .getLivestreams()
                                .subscribeOn(SchedulerProvider.io)
                                .observeOn(SchedulerProvider.computation)
                                .subscribe(observers.CallbackObserver(IndexedConsumer(repository, emitter, 0),
                                        CompletionErrorConsumer(emitter),
                                        Functions.EMPTY_ACTION))
                        // Returning here skips onComplete and leaves the emitter to the consumers,
                        // which get results on the computation scheduler.
                        return
                    }
                } else {
                    repository.reportError("Livestream")
                    if (!emitter.isDisposed) {
                        Analytics.emitError("not_connected", emitter)
                    }
                }
                emitter.onComplete()
            }
        }
    }
}
