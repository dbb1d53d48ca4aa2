package app.content

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import subjects.ResultCallback

/**
 * The quizzes known to the app, keyed by the quiz's nid as text. They are filled from the content
 * references of the timeline entries of quiz type; quizzesSubject hands the whole map on after
 * each fill, and QuizLookupHandler finds one quiz in it by id.
 */
class QuizCache {

    @JvmField
    var quizzes: HashMap<String, Quiz_entity> = HashMap(0)

    @JvmField
    val quizzesSubject = ResultCallback<HashMap<String, Quiz_entity>>()

    /**
     * Keeps the quiz entries of each timeline list (QuizFilter), takes their content references
     * and stores them as quizzes (QuizCacheFiller). A failed timeline leaves the cache as it is.
     */
    fun fill(timeline: Observable<List<EventTimelineFeed>>): Disposable {
        return timeline
            .map { feeds -> QuizFilter.invoke(feeds) as List<*> }
            .map { quizFeeds -> quizFeeds.map { (it as EventTimelineFeed).fieldCcContentReference } }
            .subscribe({ references -> QuizCacheFiller(this).invoke(references) }, { SilentErrorFunction.invoke(it) })
    }

    companion object {
        @JvmField
        var instance: QuizCache? = null
    }
}
