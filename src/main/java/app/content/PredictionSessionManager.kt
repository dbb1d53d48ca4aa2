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
        override fun observe(): Observable<List<Any?>> =
            store.fetchTimeline().map { feeds ->
                (QuizFilter.invoke(feeds) as List<*>).map { FieldReferenceChange((it as EventTimelineFeed).fieldCcContentReference) }
            }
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
