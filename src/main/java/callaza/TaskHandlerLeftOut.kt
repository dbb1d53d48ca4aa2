/*
 * Dispatches callbacks from several interfaces through one class, using kind and two untyped
 * fields that each method casts to the types it needs. onComplete reads a Kava reply into the
 * reporter's session data and posts a Reported event. onIterationFinished and invoke handle player
 * listener events, and execute hands its fields to Uploader.b. subscribe either refreshes a
 * TransformRepository into an emitter (kind 4) or emits a one-item poll list view. The receiver
 * and callback must match the kind and method used, or a cast throws ClassCastException.
 */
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
import items.PollItem
import kava.KavaReporter
import listeners.EventFlags
import listeners.ListenerQueue
import lists.ItemListAdapter
import loaders.ContentLoader
import loaders.ContentObserver
import network.ApiClient
import org.json.JSONException
import org.json.JSONObject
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
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import observers.CallbackObserver

/**
 * Left out of the build: the cases of TaskHandler (an R8 merge of many small jobs) that nothing in the
 * app calls and that need classes no registry serves. onComplete is the Kava analytics plugin's
 * reply callback (Kaltura), onIterationFinished and invoke are player listener events (Kaltura's
 * ExoPlayer), execute is a datatransport uploader step, subscribe kind 4 refreshes a repository no
 * file of the app has, and the other subscribe kind builds the poll view (app.ui.PollBlockRenderer
 * does that now). TaskHandler keeps the cases its callers use.
 */
internal class TaskHandlerLeftOut(private val kind: Int, private val receiver: Any?, private val callback: Any?) :
    ObservableOnSubscribe<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerQueue.ListenerEvent<Any?>,
    ListenerQueue.FinishedEvent<Any?>, CompletionCallback, MapFunction<Any?, Any?> {

    /**
     * The receiver must be a KavaReporter and the callback an AnalyticsEventType; the session id
     * is replaced only when the reply yields a non-empty value.
     */
    override fun onComplete(result: RequestResult) {
        val reporter = receiver as KavaReporter
        val event = callback as AnalyticsEventType
        val message = kotlin.jvm.internal.k_2.l(event.name, "onComplete: ")
        val log = reporter.log
        log.debug(message)
        try {
            // A null response returns here, so on this path no Reported event is posted.
            if (result.response == null) {
                log.warn("Kava event response is null")
                return
            }
            // Gson parses first so that text that is not JSON throws JsonSyntaxException and goes
            // to the "key:id" branch before JSONObject sees it.
            JsonParser.parseString(result.response)
            val response = result.response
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
            // For example, "abc:123" splits into two parts and the session id becomes "123", while
            // "a:b:c" gives three parts and leaves it unchanged.
            val parts = response.split(":")
            if (parts.size == 2) {
                val sessionData = reporter.sessionData
                if (sessionData != null) {
                    sessionData.sessionId = parts[1]
                }
            }
        } catch (e: JSONException) {
            // This is reached when the text is valid JSON but not an object, such as "[1]". The
            // raw text is stored only while rawResponse is still null, and sessionData!! throws if
            // it is absent.
            if (result.response != null) {
                val sessionData = reporter.sessionData!!
                val response = result.response
                if (sessionData.rawResponse == null && response.isNotEmpty()) {
                    sessionData.rawResponse = response
                }
            }
        }
        // Every path except a null response reaches this line; messageBus!! throws if the reporter
        // has none.
        val messageBus = reporter.messageBus!!
        event.name
        messageBus.b(AnalyticsEvents.Reported())
    }

    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val collector = receiver as PlaybackEventCollector
        val eventTimes = collector.eventTimes
        // Sized to the number of flags; every flag must have an entry in eventTimes, or the !!
        // below throws.
        val array = SparseArray<PlaybackListener.EventStamp>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = flags.get(i)
            val eventTime = eventTimes.get(flag)!!
            array.append(flag, eventTime)
        }
        listener as PlaybackListener
    }

    override fun execute(): Any? {
        // Both casts are nullable, so null fields are passed through to Uploader.b unchanged.
        return Uploader.b(receiver as Uploader?, callback as TransportContext?)
    }

    override fun invoke(listener: Any?) {
        // Kind 1 forwards the snapshot's tracks and the choices, 5 forwards metadata, and kinds 2,
        // 4 and 6 only cast the listener, throwing if it is not a PlaybackListener.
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
                // Every kind not listed above lands here, including 0 and 3, and is treated as a
                // text event.
                val eventTime = receiver as PlaybackListener.EventStamp?
                val text = callback as String?
                (listener as PlaybackListener).onTextEvent(eventTime, text)
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            4 -> {
                val repository = receiver as TransformRepository
                val key = callback as String?
                val context = repository.context
                // When offline, the repository loads its stored data for key and the stream fails
                // with "not_connected".
                if (NetworkState.isConnected(context)) {
                    // Connected but with no refresh needed, the stream completes without emitting
                    // anything.
                    if (repository.needsRefresh(key)) {
                        // The fetch gets SchedulerSet.work through n, and the mapped stream gets
                        // SchedulerSet.delivery through i; TransformConsumer receives both the
                        // repository and the emitter.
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
                    // Skipping a disposed emitter keeps the error from going to RxJava's global
                    // error handler.
                    if (!emitter.isDisposed) {
                        EmitterErrors.emitError("not_connected", emitter)
                    }
                }
            }
            else -> {
                // The receiver must be a ContentViewFactory and the callback a nullable
                // FieldContent.
                val factory = receiver as ContentViewFactory
                val content = callback as FieldContent?
                if (content != null && content.pollcontentReference != null) {
                    val pollcontentReference = content.pollcontentReference
                    val context = factory.context
                    // Inflated with a null parent, so the root's layout params are not applied
                    // until a caller attaches the view.
                    val view = LayoutInflater.from(context).inflate(R.layout.fragment_base_item_list, null)
                    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
                    // Nested scrolling is off, so the list does not scroll on its own inside a
                    // scrolling parent.
                    recyclerView.setHasFixedSize(true)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    val list = ArrayList<ListItem>(0)
                    // The adapter gets a list holding just this single PollItem.
                    list.add(PollItem(pollcontentReference))
                    val style = StyleConfig.currentStyle()
                    recyclerView.adapter = ItemListAdapter(factory.context, style, list, null, null, null, null, 1, factory.listener)
                    emitter.onNext(view)
                }
                // Completion always follows, so content without a poll reference gives an empty
                // stream rather than an error.
                emitter.onComplete()
            }
        }
    }
}
