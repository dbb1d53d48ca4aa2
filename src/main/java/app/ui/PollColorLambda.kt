/*
 * Sets a label's text color and a view's click behaviour from a nullable poll state code.
 */
package app.ui

import android.view.View
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity

class PollColorLambda (

    private val label: LabelView,
    private val colorSource: LineupPredictionViews,
    private val view: View,
    private val activity: LineupPredictionActivity.ActionListener,
    )
        : (Int?) -> Unit {

    override fun invoke(p1: Int?) {
        // Code 0 uses the primary label color and makes the view clickable. Code 1 uses the
        // quaternary color and removes the listener. Null or any other value changes neither, so
        // the previous color and listener stay.
        when(p1) {
            0 -> {
                label.setTextColor(colorSource.colorLabelPrimary)
                view.setOnClickListener(LineupActionClickListener(activity, 1))
            }
            1 -> {
                label.setTextColor(colorSource.colorFillQuaternary)
                view.setOnClickListener(null)
            }
        }
    }
}
