package app.videofeed

import android.content.Context

import api.StreamAmgRequest
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

import app.fensatro.profile.FeedCache
import app.fensatro.profile.FeedConsumer
import app.analytics.reports.ForwardingConsumer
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
) : io.reactivex.n_2<T> {
    // The type selects which owner and which request this source serves.
    override fun subscribe(emitter: io.reactivex.m_2<T>) {
        when (type) {
            0 -> {
                val repo = owner as VideoFeedRepository
                // Both ids are required for type 0; a null throws here.
                val id = contentId!!
                val section = sectionId!!
                if (FirebaseHolder.isConnected(repo.context)) {
                    // feedHash starts at 1, so a repository that has not loaded a stored feed
                    // always fetches.
                    if (repo.needsRefresh(id) || repo.feedHash == 1) {
                        val app = repo as FensaTroApp
                        val request = app.apiClient?.createService(null) as StreamAmgRequest
                        val feedEmitter = emitter as q4.c.a_2<VideoSectionFeed>
                        request.getVideoSectionFeed(app.tenantId, app.clientId, app.clientKey, section)
                            .n(t5.a_2.c).i(t5.a_2.b).c(
                                n4.h_2(
                                    DispatchingConsumer(
                                        0,
                                        FeedPersister(section, feedEmitter, repo)
                                    ),
                                    ForwardingConsumer(
                                        3,
                                        FeedErrorHandler(feedEmitter)
                                    ), l4.a_2.c
                                )
                            )
                    } else {
                        (emitter as q4.c.a_2<*>).a()
                    }
                } else {
                    // Offline: the skip is recorded and the error goes out only while h() is
                    // false.
                    repo.onFetchSkipped(id)
                    (emitter as q4.c.a_2<*>).let { if (!it.h()) Analytics.notifyError("not_connected", it) }
                }
            }
            1 -> {
                val repo = owner as EventFeedCache
                val context: Context = repo.context
                val connected = FirebaseHolder.isConnected(context)
                val section = sectionId
                val emitterObj: q4.c.a_2<*>
                if (connected) {
                    val id = contentId
                    // A null or empty id skips the request and, like the offline path, reaches a()
                    // below.
                    if (id.isNullOrEmpty()) {
                        repo.onFetchSkipped(section)
                        emitterObj = emitter as q4.c.a_2<*>
                    } else {
                        val service = DefaultApiClient(context).createService(null) as FeedRequest
                        service.getContent(id)
                            .n(t5.a_2.c)
                            .i(t5.a_2.b)
                            .c(
                                n4.h_2(
                                    FeedConsumer(
                                        repo, id, emitter, 4
                                    ),
                                    LiveErrorReporter(emitter as q4.c.a_2<*>),
                                    l4.a_2.c
                                )
                            )
                        // Returning here keeps a() at the end from running; FeedConsumer and
                        // LiveErrorReporter handle the result.
                        return
                    }
                } else {
                    // Unlike types 0 and 2, the offline path here also calls a() after reporting.
                    repo.onFetchSkipped(section)
                    emitterObj = emitter as q4.c.a_2<*>
                    if (!emitterObj.h()) Analytics.notifyError("not_connected", emitterObj)
                }
                emitterObj.a()
            }
            2 -> {
                val repo = owner as NewsRepository
                val id = contentId
                val section = sectionId
                if (FirebaseHolder.isConnected(repo.context)) {
                    // contentHash is read under hashLock, so a concurrent write is not seen
                    // half-done.
                    if (repo.needsRefresh(id) || synchronized(repo.hashLock) { repo.contentHash } == 1) {
                        val service = DefaultApiClient(repo.context).createService(null) as FeedRequest
                        val source = service.getSection(section)
                            .n(t5.a_2.c)
                        // The response is passed through this mapper before FeedConsumer sees it.
                        val mapper = androidx.core.view.inputmethod.a_2(repo, 11)
                        q4.s_2(source, mapper)
                            .i(t5.a_2.b)
                            .c(
                                n4.h_2(
                                    FeedConsumer(
                                        repo, section, emitter, 6
                                    ),
                                    ErrorPropagator2(emitter as q4.c.a_2<*>),
                                    l4.a_2.c
                                )
                            )
                    } else {
                        (emitter as q4.c.a_2<*>).a()
                    }
                } else {
                    // Offline: the skip is recorded under the content id, not the section id.
                    repo.onFetchSkipped(id)
                    (emitter as q4.c.a_2<*>).let { if (!it.h()) Analytics.notifyError("not_connected", it) }
                }
            }
            else -> {
                val ctx: Context = (owner as NewsSingleton).context
                if (FirebaseHolder.isConnected(ctx)) {
                    val client = BaseApiClient(ctx).createDefaultApiService(null) as StreamAmgRequest
                    // contentId is sent as the bearer token here and sectionId as the second
                    // argument.
                    client.requestWithAuth("Bearer $contentId", sectionId)
                        .n(t5.a_2.c)
                        .i(t5.a_2.b)
                        .c(
                            n4.h_2(
                                androidx.core.view.inputmethod.a_2(emitter, 1),
                                FeedErrorLogger(emitter as q4.c.a_2<*>),
                                l4.a_2.c
                            )
                        )
                } else {
                    (emitter as q4.c.a_2<*>).let { if (!it.h()) Analytics.notifyError("not_connected", it) }
                }
            }
        }
    }
}
