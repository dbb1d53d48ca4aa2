package callaza

import adapters.ListItem
import analytics.EmitterErrors
import analytics.PlaybackEventCollector
import analytics.PlaybackListener
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ContentApi
import callbacks.CompletionCallback
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.kaltura.android.exoplayer2.metadata.Metadata
import events.AnalyticsEventType
import events.AnalyticsEvents
import functions.MapFunction
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import items.PollItem
import kava.KavaReporter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import listeners.EventFlags
import listeners.ListenerQueue
import lists.ItemListAdapter
import loaders.ContentLoader
import loaders.ContentObserver
import network.ApiClient
import observers.CallbackObserver
import org.json.JSONException
import org.json.JSONObject
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import player.PlaybackSnapshot
import player.PlayerCore
import player.PlayerEvents
import repositories.CachedErrorConsumer
import repositories.CachedRepository
import repositories.CommentaryRepository
import repositories.RepositoryConsumer
import repositories.StatusErrorConsumer
import repositories.StatusRepository
import repositories.TransformConsumer
import repositories.TransformErrorConsumer
import repositories.TransformMapper
import repositories.TransformRepository
import requests.RequestResult
import rxfunctions.FunctionDefaults
import rxoperators.MapObservable
import rxschedulers.SchedulerSet
import style.StyleConfig
import tracks.TrackChoices
import uk.co.wellera.R
import views.ContentViewFactory
import kotlin.coroutines.CoroutineContext

/**
 * Shared callback for several call sites: [kind] selects the case, [receiver] and [callback]
 * hold the values that case works on.
 */
internal class TaskHandler(private val kind: Int, private val receiver: Any?, private val callback: Any?) :
    ObservableOnSubscribe<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerQueue.ListenerEvent<Any?>,
    ListenerQueue.FinishedEvent<Any?>, CompletionCallback, MapFunction<Any?, Any?> {

    /**
     * Updates the reporter's session from the reply, then posts Reported. A null response returns
     * early, so no Reported event is posted then.
     */
    override fun onComplete(result: RequestResult) {
        val reporter = receiver as KavaReporter
        val event = callback as AnalyticsEventType
        val message = kotlin.jvm.internal.k_2.l(event.name, "onComplete: ")
        val log = reporter.log
        log.debug(message)
        try {
            if (result.response == null) {
                log.warn("Kava event response is null")
                return
            }
            // Only validates: text Gson rejects throws JsonSyntaxException and takes the colon
            // branch; valid JSON that is not an object makes JSONObject throw JSONException.
            JsonParser.parseString(result.response)
            val response = result.response
            // A missing or empty sid leaves the current session id in place.
            val sid = JSONObject(response).optString("sid", "")
            if (!sid.isNullOrEmpty()) {
                val sessionData = reporter.sessionData
                if (sessionData != null) {
                    sessionData.sessionId = sid
                }
            }
        } catch (e: JsonSyntaxException) {
            // Non-JSON responses carry the session id as "key:id"
            val response = result.response
            // Example: "key:42" splits into two parts and sets session id "42"; "a:b:c" or text
            // with no colon changes nothing.
            val parts = response.split(":")
            if (parts.size == 2) {
                val sessionData = reporter.sessionData
                if (sessionData != null) {
                    sessionData.sessionId = parts[1]
                }
            }
        } catch (e: JSONException) {
            if (result.response != null) {
                // Session data must exist here or the assertion throws. Only the first non-empty
                // raw response is kept.
                val sessionData = reporter.sessionData!!
                val response = result.response
                if (sessionData.rawResponse == null && response.isNotEmpty()) {
                    sessionData.rawResponse = response
                }
            }
        }
        // Reached after every parse outcome; the message bus must be non-null.
        val messageBus = reporter.messageBus!!
        event.name
        messageBus.b(AnalyticsEvents.Reported())
    }

    /**
     * Saves the feed and records its hash under the same key inside feedHashLock, then returns the
     * feed unchanged so the stream continues with it.
     */
    override fun apply(value: Any?): Any? {
        val repository = receiver as CommentaryRepository
        val key = callback as String?
        val feed = value as EventCommentaryFeed
        repository.saveFeed(key, feed)
        val hash = feed.hashCode()
        synchronized(repository.feedHashLock) {
            repository.feedHashes.put(key, hash)
            return feed
        }
    }

    /**
     * Every flag must already have a recorded event time, or the assertion throws. Entries follow
     * the flags' order.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val collector = receiver as PlaybackEventCollector
        val eventTimes = collector.eventTimes
        val array = SparseArray<PlaybackListener.EventStamp>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = flags.get(i)
            val eventTime = eventTimes.get(flag)!!
            array.append(flag, eventTime)
        }
        listener as PlaybackListener
    }

    override fun execute(): Any? {
        return Uploader.b(receiver as Uploader?, callback as TransportContext?)
    }

    /**
     * kind picks the listener call: 1 forwards the snapshot's tracks with the choices, 5 forwards
     * metadata, and any kind not listed forwards a text event.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> {
                val snapshot = receiver as PlaybackSnapshot
                val choices = callback as TrackChoices?
                val playerListener = listener as PlayerEvents.Listener
                val flag = PlayerCore.eventFlag
                playerListener.onTracksUpdated(snapshot.tracks, choices)
            }
            2 -> {
                listener as PlaybackListener
            }
            4 -> {
                listener as PlaybackListener
            }
            5 -> {
                val eventTime = receiver as PlaybackListener.EventStamp?
                val metadata = callback as Metadata?
                (listener as PlaybackListener).onMetadata(eventTime, metadata)
            }
            6 -> {
                listener as PlaybackListener
            }
            else -> {
                val eventTime = receiver as PlaybackListener.EventStamp?
                val text = callback as String?
                (listener as PlaybackListener).onTextEvent(eventTime, text)
            }
        }
    }

    /**
     * kind picks the source: 0 bridges a Flow, 1 loads content, 2 to 4 refresh a repository, and
     * any other builds a poll view.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            0 -> {
                val context = receiver as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val flow = callback as Flow<Any?>
                // Elements on the right win, so a dispatcher in context replaces Unconfined.
                // ATOMIC start runs the body even if cancelled before starting, so the emitter
                // still gets a terminal event.
                val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC, AsObservableCoroutine(flow, emitter))
                // Disposing the emitter cancels the job.
                emitter.setCancellable(JobCancellable(job))
            }
            1 -> {
                val loader = receiver as ContentLoader
                val key = callback as String?
                val list = ArrayList<Any?>(0)
                loader.api.fetch(key).n(SchedulerSet.work).c(ContentObserver(loader, list, emitter))
            }
            2 -> {
                val repository = receiver as StatusRepository
                val key = callback as String?
                val context = repository.context
                if (NetworkState.isConnected(context)) {
                    // Completes without fetching only when no refresh is due and the stored state
                    // is not 1; state 1 always forces a fetch.
                    if (!repository.needsRefresh(key) && repository.stateOf(repository.stateKey).toInt() != 1) {
                        emitter.onComplete()
                    } else {
                        val observable = (ApiClient(context).create(null) as ContentApi).fetchStatusData().n(SchedulerSet.work).i(SchedulerSet.delivery)
                        val consumer = RepositoryConsumer(repository, emitter, 1)
                        val errorConsumer = StatusErrorConsumer(emitter)
                        val emptyAction = FunctionDefaults.emptyAction
                        observable.c(CallbackObserver(consumer, errorConsumer, emptyAction))
                    }
                } else {
                    // Offline data is loaded before not_connected is signalled; the disposed check
                    // keeps the error from going to a disposed emitter.
                    repository.loadOffline(key)
                    if (!emitter.isDisposed) {
                        EmitterErrors.emitError("not_connected", emitter)
                    }
                }
            }
            3 -> {
                val repository = receiver as CachedRepository
                val key = callback as String?
                val context = repository.context
                if (NetworkState.isConnected(context)) {
                    if (!repository.needsRefresh(key)) {
                        // State is read under stateLock; as in kind 2, state 1 forces a fetch even
                        // when no refresh is due.
                        val state = synchronized(repository.stateLock) {
                            repository.state
                        }
                        if (state.toInt() != 1) {
                            emitter.onComplete()
                            return
                        }
                    }
                    val observable = (ApiClient(context).create(null) as ContentApi).fetchCachedData().n(SchedulerSet.work).i(SchedulerSet.delivery)
                    val consumer = RepositoryConsumer(repository, emitter, 2)
                    val errorConsumer = CachedErrorConsumer(emitter)
                    val emptyAction = FunctionDefaults.emptyAction
                    observable.c(CallbackObserver(consumer, errorConsumer, emptyAction))
                } else {
                    repository.loadOffline(key)
                    if (!emitter.isDisposed) {
                        EmitterErrors.emitError("not_connected", emitter)
                    }
                }
            }
            4 -> {
                val repository = receiver as TransformRepository
                val key = callback as String?
                val context = repository.context
                if (NetworkState.isConnected(context)) {
                    // Only needsRefresh decides here; the stored state is not consulted. Fetched
                    // data passes through TransformMapper before delivery.
                    if (repository.needsRefresh(key)) {
                        val source = (ApiClient(context).create(null) as ContentApi).fetchRawData().n(SchedulerSet.work)
                        val mapper = TransformMapper(repository, 1)
                        val observable = MapObservable(source, mapper).i(SchedulerSet.delivery)
                        val consumer = TransformConsumer(repository, emitter, 1)
                        val errorConsumer = TransformErrorConsumer(emitter)
                        val emptyAction = FunctionDefaults.emptyAction
                        observable.c(CallbackObserver(consumer, errorConsumer, emptyAction))
                    } else {
                        emitter.onComplete()
                    }
                } else {
                    repository.loadOffline(key)
                    if (!emitter.isDisposed) {
                        EmitterErrors.emitError("not_connected", emitter)
                    }
                }
            }
            else -> {
                val factory = receiver as ContentViewFactory
                val content = callback as FieldContent?
                if (content != null && content.pollcontentReference != null) {
                    val pollcontentReference = content.pollcontentReference
                    val context = factory.context
                    val view = LayoutInflater.from(context).inflate(R.layout.fragment_base_item_list, null)
                    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    val list = ArrayList<ListItem>(0)
                    // The list holds exactly one poll item.
                    list.add(PollItem(pollcontentReference))
                    val style = StyleConfig.currentStyle()
                    recyclerView.adapter = ItemListAdapter(factory.context, style, list, null, null, null, null, 1, factory.listener)
                    emitter.onNext(view)
                }
                emitter.onComplete()
            }
        }
    }
}
