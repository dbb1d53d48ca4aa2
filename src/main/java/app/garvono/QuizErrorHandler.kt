/*
 * Ends the quiz loading state after a failure, and shows the empty-content view only when the
 * error message is "feed_error_404".
 */
package app.garvono

import android.view.View
import uk.co.wellera.ui.more.QuizzesActivity

class QuizErrorHandler(private val activity: QuizzesActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A non-Throwable result throws ClassCastException here.
        val exception = result as Throwable
        if (exception.message == "feed_error_404") {
            activity.noContentView?.visibility = View.VISIBLE
        }
        activity.progressBarContainer?.visibility = View.GONE
    }
}
