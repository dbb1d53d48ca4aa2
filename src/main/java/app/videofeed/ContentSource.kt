/*
 * Builds the subscribe step of an Observable that picks one of four fetch paths by the type number
 * and casts the owner to match: 0 for video sections, 1 for event content, 2 for news sections,
 * and an authorized request for any other value. Each path first checks connectivity through
 * FirebaseHolder. When offline, paths 0, 1 and 2 clear a fetch time, and all four report
 * "not_connected" through Analytics if the emitter is still live. When online, a path either
 * starts a request on the io scheduler, observed on computation, or completes at once when no
 * fetch is needed. Results and errors reach the emitter through the callbacks given to
 * CallbackObserver, so subscribe returns before the request finishes.
 */
package app.videofeed

import android.content.Context

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import observers.CallbackObserver

import api.StreamAmgRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

import app.fensatro.profile.FeedCache
import app.fensatro.profile.FeedConsumer
import app.feed3.EventFeedCache
import app.feed3.FensaTroApp
import app.feed3.FeedErrorLogger
import app.feed3.LiveErrorReporter
import app.feed3.NewsRepository
import app.feed3.NewsSingleton
import app.feed3.ErrorPropagator2
import api.FeedRequest
import data.api.DefaultApiClient
import net.ellazo.BaseApiClient
import listeners.Analytics
import callaza.FirebaseHolder

class ContentSource<T>(
    private val owner: FeedCache,
    private val contentId: String?,
    private val sectionId: String?,
    private val type: Int,
) : ObservableOnSubscribe<T> {
    // The type selects which owner and which request this source serves.
    override fun subscribe(emitter: ObservableEmitter<T>) {
        // The casts below throw ClassCastException when the owner does not match the type; type 0,
        // for example, needs an owner that is both a VideoFeedRepository and a FensaTroApp.
        when (type) {
            0 -> {
                val repo = owner as VideoFeedRepository
                // Type 0 needs both ids to be non-null; the !! throws before the connectivity
                // check is reached.
                val id = contentId!!
                val section = sectionId!!
                if (FirebaseHolder.isConnected(repo.context)) {
                    // feedHash starts at 1 and is replaced by FeedHashUpdater when a stored
                    // section is read, so a first load with nothing stored still fetches even if
                    // shouldFetch says no.
                    if (repo.shouldFetch(id) || repo.feedHash == 1) {
                        val app = repo as FensaTroApp
                        val request = app.apiClient?.createService(null) as StreamAmgRequest
                        // This unchecked cast lets the VideoSectionFeed-typed callbacks take the
                        // emitter; it holds because loadSection builds this source with T =
                        // VideoSectionFeed.
                        val feedEmitter = emitter as ObservableEmitter<VideoSectionFeed>
                        // On success, FeedPersister stamps, emits, saves and completes. On error,
                        // FeedErrorHandler reports "feed_error".
                        request.getVideoSectionFeed(app.tenantId, app.clientId, app.clientKey, section)
                            .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(
                                CallbackObserver(
                                    DispatchingConsumer(
                                        0,
                                        FeedPersister(section, feedEmitter, repo)
                                    ),
                                    DispatchingConsumer(
                                        3,
                                        FeedErrorHandler(feedEmitter)
                                    ), Functions.EMPTY_ACTION
                                )
                            )
                    } else {
                        // Completing with no network item lets loadSection's concat finish right
                        // after the stored section.
                        emitter.onComplete()
                    }
                } else {
                    // Offline: the fetch time is cleared and the error goes out only while the
                    // emitter is not disposed.
                    repo.clearFetchTime(id)
                    emitter.let { if (!it.isDisposed) Analytics.emitError("not_connected", it) }
                }
            }
            // Here both ids may be null; the content id drives the request, and the section id is
            // the key whose fetch time is cleared.
            1 -> {
                val repo = owner as EventFeedCache
                val context: Context = repo.context
                val connected = FirebaseHolder.isConnected(context)
                val section = sectionId
                val emitterObj: ObservableEmitter<*>
                if (connected) {
                    val id = contentId
                    // A null or empty id skips the request and, like the offline path, reaches
                    // onComplete below.
                    if (id.isNullOrEmpty()) {
                        // Unlike types 0 and 2, the fetch time is cleared under the section id.
                        repo.clearFetchTime(section)
                        emitterObj = emitter
                    } else {
                        // A fresh DefaultApiClient is built from the owner's context on every
                        // subscribe.
                        val service = DefaultApiClient(context).createService(null) as FeedRequest
                        service.getContent(id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation())
                            .subscribe(
                                CallbackObserver(
                                    FeedConsumer(
                                        repo, id, emitter, 4
                                    ),
                                    LiveErrorReporter(emitter),
                                    Functions.EMPTY_ACTION
                                )
                            )
                        // Returning here keeps onComplete at the end from running; FeedConsumer and
                        // LiveErrorReporter handle the result.
                        return
                    }
                } else {
                    // Unlike types 0 and 2, the offline path here also calls onComplete after
                    // reporting.
                    repo.clearFetchTime(section)
                    emitterObj = emitter
                    if (!emitterObj.isDisposed) Analytics.emitError("not_connected", emitterObj)
                }
                // This is reached only by the empty-id and offline paths, because the request path
                // returns early.
                emitterObj.onComplete()
            }
            2 -> {
                val repo = owner as NewsRepository
                val id = contentId
                val section = sectionId
                if (FirebaseHolder.isConnected(repo.context)) {
                    // The full list's hash (pageIndex) is read under fullLock, so a concurrent
                    // write is not seen half-done.
                    if (repo.shouldFetch(id) || synchronized(repo.fullLock) { repo.pageIndex } == 1) {
                        // Type 2 fetches when shouldFetch allows it or the hash read under
                        // fullLock is still 1.
                        val service = DefaultApiClient(repo.context).createService(null) as FeedRequest
                        val source = service.getSection(section)
                            .subscribeOn(Schedulers.io())
                        // Each response is mapped through TaggedDispatcher with the repository and
                        // 11 before FeedConsumer receives it.
                        val mapper = androidx.core.view.inputmethod.TaggedDispatcher(repo, 11)
                        source.map(mapper)
                            .observeOn(Schedulers.computation())
                            .subscribe(
                                CallbackObserver(
                                    FeedConsumer(
                                        repo, section, emitter, 6
                                    ),
                                    ErrorPropagator2(emitter),
                                    Functions.EMPTY_ACTION
                                )
                            )
                    } else {
                        // No fetch is needed, so the stream ends without a network item.
                        emitter.onComplete()
                    }
                } else {
                    // Offline: the fetch time is cleared under the content id, not the section id.
                    repo.clearFetchTime(id)
                    emitter.let { if (!it.isDisposed) Analytics.emitError("not_connected", it) }
                }
            }
            else -> {
                // Any other type needs a NewsSingleton owner. contentId is sent as the bearer
                // token and sectionId as the second argument.
                val ctx: Context = (owner as NewsSingleton).context
                if (FirebaseHolder.isConnected(ctx)) {
                    val client = BaseApiClient(ctx).createDefaultApiService(null) as StreamAmgRequest
                    client.requestWithAuth("Bearer $contentId", sectionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(
                            CallbackObserver(
                                androidx.core.view.inputmethod.TaggedDispatcher(emitter, 1),
                                FeedErrorLogger(emitter),
                                Functions.EMPTY_ACTION
                            )
                        )
                } else {
                    // Unlike the other three offline paths, this one clears no fetch time.
                    emitter.let { if (!it.isDisposed) Analytics.emitError("not_connected", it) }
                }
            }
        }
    }
}
