/*
 * Turns a button click into an action name for the lineup predictor's listener: TYPE_CANCEL sends
 * "cancel", and any other type sends "save".
 */
package app.ui

import android.view.View

import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

class LineupActionClickListener(
    private val listener: LineupPredictionActivity.ActionListener,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            TYPE_CANCEL -> listener.onAction("cancel")
            else -> listener.onAction("save")
        }
    }

    companion object {
        const val TYPE_CANCEL = 0
    }
}
