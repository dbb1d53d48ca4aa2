/*
 * Fills the quiz adapter with a loaded list of messages and shows the empty-content view only when
 * that list has no items. The loading indicator is hidden in both cases.
 */
package app.garvono

import android.view.View
import app.fensatro.model.ResponseMessage
import uk.co.wellera.ui.more.QuizzesActivity

class QuizListLoadedHandler(private val activity: QuizzesActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val rez = result as List<ResponseMessage>
        // Throws if the adapter has not been set before loading finishes.
        activity.adapter!!.replaceItems(rez)
        if (rez.isEmpty())
            activity.noContentView?.visibility = View.VISIBLE
        else
            activity.noContentView?.visibility = View.GONE;

        activity.progressBarContainer?.visibility = View.GONE
    }
}
