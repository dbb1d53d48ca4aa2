package app.content

import android.content.Context
import app.feed2.FieldReferenceChange
import app.feed3.EventTimelineRepository
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

/**
 * The quizzes screen's store (QuizzesActivity): the quiz entries of the event timeline, in
 * QuizFilter's order, each as a quiz card (FieldReferenceChange, code 120, which opens the quiz).
 * TaskDispatcher kind 5 lists them through [repository].
 */
class PredictionSessionManager(context: Context) : PredictionBaseController(context), ListingsPresenter {

    @JvmField
    val store: EventTimelineRepository

    override val repository: ListingsPresenter.Source = object : ListingsPresenter.Source {
        // The timeline gives the stored list, then the fetched one; the last list it gives is
        // listed (none: no quizzes), and a failed load ends with its error. The load starts when
        // the list is subscribed to, as the timeline passes on only what comes while it is watched.
        override fun observe(): Observable<List<Any?>> =
            Observable.defer { store.fetchTimeline() }.map<List<Any?>> { feeds ->
                (QuizFilter.invoke(feeds) as List<*>).map { FieldReferenceChange((it as EventTimelineFeed).fieldCcContentReference) }
            }.last(emptyList()).toObservable()
    }

    init {
        if (EventTimelineRepository.instance == null) {
            synchronized(EventTimelineRepository::class.java) {
                if (EventTimelineRepository.instance == null) {
                    EventTimelineRepository.instance = EventTimelineRepository(context)
                }
            }
        }
        store = EventTimelineRepository.instance
    }

    companion object {
        @JvmField
        var instance: PredictionSessionManager? = null
    }
}
