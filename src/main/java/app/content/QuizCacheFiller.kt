/*
 * Turns a list of content references into Quiz_entity objects keyed by node id. It writes each one
 * into the QuizCache map, then emits the whole map once on quizzesSubject.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

/**
 * Handler that fills the quiz cache from feed data.
 */
class QuizCacheFiller(
    private val loader: QuizCache
) : (Any?) -> Unit {
    override fun invoke(content: Any?) {
        for (fc in content as MutableList<FieldCcContentReference?>) {
            if (fc != null) {
                val nid = fc.nid
                if (nid != null) {
                    // The id is converted to Long and then to text, so a repeated id overwrites
                    // the earlier entry.
                    val key = nid.toLong().toString()
                    val title = fc.title
                    val fieldHero = fc.fieldHero
                    val fieldCcQuestions = fc.fieldCcQuestions
                    val fieldCcQuizSponsor = fc.fieldCcQuizSponsor
                    val quiz = Quiz_entity(key, title, fieldHero, fieldCcQuestions, fieldCcQuizSponsor)
                    // Writes under the cache's lock; quizzes must already exist, or the assertion
                    // throws.
                    synchronized(loader) {
                        val quizzes = loader.quizzes
                        quizzes!![key] = quiz
                    }
                }
            }
        }
        // Emitted after the loop, even when no entry was added.
        loader.quizzesSubject.onNext(loader.quizzes)
    }
}
