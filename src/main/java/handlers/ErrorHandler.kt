package handlers

import android.view.View
import io.reactivex.functions.Consumer
import uk.co.wellera.ui.scorePredictors.MatchPredictorListActivity

/**
 * A failed predictions load ends the loading state: the progress view is hidden and, when nothing
 * is shown yet, the no-content view appears.
 */
class ErrorHandler(private val activity: MatchPredictorListActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if ((activity.adapter?.itemCount ?: 0) == 0) {
            activity.noContentContainer?.visibility = View.VISIBLE
        }
        activity.progressBarContainer?.visibility = View.GONE
    }
}
