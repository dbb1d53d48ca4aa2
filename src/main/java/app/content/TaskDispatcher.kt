/*
 * Serves as both an Observable source and a Consumer, with kind choosing the behaviour and the
 * type that target is cast to; a target of the wrong type throws. As a source, kind 0 emits
 * nothing, 1 checks pay availability, 2 checks subscription access, 3 loads the content feed from
 * cache and then the network, 4 loads predictions, and any other kind loads listings, each handing
 * the emitter to its result and error handlers. As a consumer, kind 0 fetches stats for a match, 1
 * forwards one video search, and others fill a news list.
 */
package app.content

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import feed.FeedFlatMapper
import feed.FeedResultMapper
import feed.FunctionAdapter
import app.fensatro.profile.ConsumerAdapter
import app.feed3.FeedErrorHandler
import app.fensatro.model.NewsUpdate
import app.news3.NewsCategoryFragment
import pay.PayAvailabilityChecker
import pay.PayAvailabilityListener
import subscription.SubscriptionChecker

import java.util.ArrayList

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

class TaskDispatcher(val target: Any, val kind: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.ObservableOnSubscribe<Any?> {

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        when (this.kind) {
            // The emitter is never called, so subscribers also get no completion or error.
            0 -> {
                // this source emits nothing
            }
            1 -> {
                val checker = this.target as PayAvailabilityChecker
                // Success is passed to a PayAvailabilityListener wrapping the emitter, failure to
                // a TaggedDispatcher on the same emitter.
                val payApiAvailabilityStatus = checker.payClient.getPayApiAvailabilityStatus(2)
                val listener = PayAvailabilityListener(emitter as io.reactivex.ObservableEmitter<Any?>)
                payApiAvailabilityStatus.addOnSuccessListener(listener)
                    .addOnFailureListener(androidx.constraintlayout.core.state.TaggedDispatcher(emitter, 15))
            }
            2 -> {
                val checker = this.target as SubscriptionChecker
                val valid = SubscriptionChecker.isTokenValid(checker.authToken)
                val subId = checker.subscriptionId
                val createEmitter: io.reactivex.ObservableEmitter<Any?>
                if (valid) {
                    // With access, "ok" is emitted and the return skips onComplete, so this path
                    // never completes.
                    if (checker.hasAccess(subId)) {
                        (emitter as io.reactivex.ObservableEmitter<Any?>).onNext("ok")
                        return
                    }
                    // A valid token without access emits no value; the emitter only completes
                    // below.
                    createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
                } else {
                    // An invalid token requests access, then delivers the error "700" before the
                    // completion, which then has no effect.
                    checker.requestAccess(subId)
                    val error = Throwable("700")
                    createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
                    createEmitter.onError(error)
                }
                createEmitter.onComplete()
            }
            3 -> {
                val presenter = this.target as FeedPresenter
                val repository = presenter.repository!!
                val list = ArrayList<io.reactivex.Observable<*>>(0)
                list.clear()
                // The cached feed always comes first; the network feed is added only with a valid
                // token, access and a non-null api.
                val cached = repository.database.contentFeedDao().getAll()
                val subscribeScheduler = io.reactivex.schedulers.Schedulers.io()
                val subscribed = cached.subscribeOn(subscribeScheduler)
                val observeScheduler = io.reactivex.schedulers.Schedulers.computation()
                val cachedObservable = subscribed.observeOn(observeScheduler).toObservable()
                list.add(cachedObservable)
                val valid = SubscriptionChecker.isTokenValid(repository.authToken)
                val subId = repository.subscriptionId
                val remoteObservable = if (valid && repository.hasAccess(subId)) {
                    val api = repository.api
                    if (api != null) {
                        val fetched = api.fetchFeed().subscribeOn(subscribeScheduler)
                        val mapper = FeedFlatMapper(repository)
                        fetched.flatMap(FunctionAdapter(4, mapper), false)
                    } else {
                        null
                    }
                } else {
                    // Without a valid token or access, access is requested and only the cached
                    // feed is used.
                    repository.requestAccess(subId)
                    null
                }
                if (remoteObservable != null) {
                    list.add(remoteObservable)
                }
                // concat subscribes to the network feed only after the cached one completes, so
                // cached results reach the handler first.
                val merged = io.reactivex.Observable.concat(list as List<io.reactivex.Observable<ContentFeed>>).subscribeOn(subscribeScheduler)
                val resultMapper = FeedResultMapper(repository)
                val mapperFunction = FunctionAdapter(0, resultMapper)
                val result = merged.map(mapperFunction).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                val createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
                val resultHandler = FeedResultHandler(createEmitter, presenter)
                val onNext = ConsumerAdapter(26, resultHandler)
                val errorHandler = FeedErrorHandler(createEmitter)
                val onError = errorHandler
                // With the empty completion action, finishing the feed never completes the outer
                // emitter; results and errors reach it through FeedResultHandler and
                // FeedErrorHandler.
                val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                result.subscribe(observers.CallbackObserver(onNext, onError, onComplete))
            }
            4 -> {
                val presenter = this.target as PredictionsPresenter
                val list = ArrayList<Any?>(0)
                val repository = presenter.repository
                // With no repository the emitter is never called.
                if (repository != null) {
                    val observable = synchronized(repository) {
                        repository.observe()
                    }
                    // Unlike the other loads, results are observed on the Android main thread, and
                    // EmitterCompleteAction forwards completion to the emitter.
                    val observed = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    val createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
                    val resultHandler = PredictionsResultHandler(list, presenter, createEmitter)
                    val onNext = ConsumerAdapter(2, resultHandler)
                    val errorHandler = ErrorConsumer(createEmitter, list)
                    observed.subscribe(onNext, errorHandler, EmitterCompleteAction(emitter))
                }
            }
            else -> {
                val presenter = this.target as ListingsPresenter
                val list = ArrayList<Any?>(0)
                val repository = presenter.repository
                // observe() runs while holding the repository's monitor, as in kind 4; the
                // completion action is empty, so the emitter is never completed here.
                val observable = synchronized(repository) {
                    repository.observe()
                }
                val observed = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
                val createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
                val resultHandler = ListingsResultHandler(createEmitter, list)
                val onNext = ConsumerAdapter(5, resultHandler)
                val errorHandler = ErrorConsumer(createEmitter, list)
                val onError = errorHandler
                val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                observed.subscribe(observers.CallbackObserver(onNext, onError, onComplete))
            }
        }
    }

    override fun accept(value: Any?) {
        // s stays empty except in kind 0; in the news branch it serves as the fallback title.
        var s = ""
        when (this.kind) {
            0 -> {
                val repository = this.target as StatsRepository
                val m = value as Match?
                if (m != null && m.matchInfo != null && m.matchInfo.externalId != null) {
                    val externalId: String? = m.matchInfo.externalId
                    if (externalId != null) {
                        s = externalId
                    }
                    if (s.isNotEmpty()) {
                        repository.fixtureCache.fetchStats(s)
                    }
                }
            }
            1 -> {
                val createEmitter = this.target as io.reactivex.ObservableEmitter<Any?>
                val search = value as VideoSearch
                // After onComplete an RxJava emitter ignores further values, so only the first
                // search accepted here reaches subscribers.
                createEmitter.onNext(search)
                createEmitter.onComplete()
            }
            else -> {
                val act = this.target as NewsCategoryFragment
                val list = value as MutableList<Any?>?
                act.progressBar2.visibility = View.GONE
                if (list != null && list.size > 0) {
                    val adapter = act.adapter
                    if (list.size > 0) {
                        // The first item must be a NewsUpdate, or the cast throws.
                        val item = list[0] as NewsUpdate
                        // A leading title item becomes the action bar title, with a null title giving
                        // an empty one. It is removed so it is not shown as a row.
                        if (item is NewsUpdate.NewsPairUpdate) {
                            val title = item.title ?: s
                            (act.activity as AppCompatActivity).supportActionBar!!.title = title
                            list.removeAt(0)
                        }
                    }
                    // The adapter's rows are replaced wholesale by the remaining items.
                    adapter.items.clear()
                    adapter.items.addAll(list as List<NewsUpdate>)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
