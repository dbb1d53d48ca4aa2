package handlers

import app.fensatro.model.ResponseMessage
import java.io.Serializable
import uk.co.wellera.ui.scorePredictors.MatchPredictorListActivity

/**
 * Shows the sorted predictions on the predictions screen; the completion action then sets the
 * progress and no-content views.
 */
class SuccessHandler(private val activity: MatchPredictorListActivity) : (Any?) -> Unit, Serializable {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        activity.adapter?.replaceItems(result as List<ResponseMessage>)
    }
}
