/*
 * Looks up quizId in the QuizCache map and passes the quiz to the callback only when it is found;
 * a missing id produces no callback.
 */
package app.content

import subjects.ResultCallback
import java.util.HashMap
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity

/**
 * Handler for quiz lookup and callback delivery.
 */
class QuizLookupHandler(
    private val loader: QuizCache,
    private val quizId: String,
    private val callback: ResultCallback<Quiz_entity>
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // data must be a HashMap or this cast throws.
        val quizzes = data as HashMap<*, *>
        val storedQuizzes = loader.quizzes
        if (storedQuizzes != null && storedQuizzes.containsKey(quizId)) {
            val quiz = loader.quizzes!![quizId]!!
            callback.onResult(quiz)
        }
    }
}
