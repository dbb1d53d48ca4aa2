package app.videofeed

import app.feed3.ContentFeedRepository
import app.feed3.FeedConsumer
import app.feed3.FeedErrorHandler
import callaza.FirebaseHolder
import data.api.DefaultApiClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.functions.Functions
import listeners.Analytics
import observers.CallbackObserver
import requests.ClubcastRequest
import schedulers.SchedulerProvider

/** scratch: D2's FeedSubscriber reduced to its kind 3 (content feed), copied as D2 wrote it */
class FeedSubscriber(val type: Int, val owner: Any?, val argument: Any?) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val feedRepository = owner as ContentFeedRepository
        val type = argument as String
        val emitter = emitter as ObservableEmitter<Any?>
        if (!FirebaseHolder.isConnected(feedRepository.context)) {
            feedRepository.loadCachedFeed(type)
            if (!emitter.isDisposed) Analytics.logEvent("not_connected", emitter)
        } else if (feedRepository.shouldFetch(type) || synchronized(feedRepository.lock) { feedRepository.counter } == 1) {
            (DefaultApiClient(feedRepository.context).createService(null) as ClubcastRequest).fetchFeed()
                .subscribeOn(SchedulerProvider.background)
                .observeOn(SchedulerProvider.computation) // D2 has delivery (main), where the Room write fails
                .subscribe(CallbackObserver(FeedConsumer(feedRepository, emitter, 0), FeedErrorHandler(emitter), Functions.EMPTY_ACTION))
        } else {
            emitter.onComplete()
        }
    }
}
