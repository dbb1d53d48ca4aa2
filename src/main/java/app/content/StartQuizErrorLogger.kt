package app.content

import android.util.Log

/**
 * Logs a quiz that could not be started; the quiz screen simply stays empty.
 */
object StartQuizErrorLogger : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        Log.d("Quiz", "start quiz error " + (error as Throwable?)?.message)
        return Unit
    }
}
