/*
 * Finishes a prediction submission by stopping the predictor view's load spinner on either result.
 * Success then dismisses the dialog held in dialogRef if one is set. Failure leaves the dialog
 * open and shows a short error toast through owner's context.
 */
package app.ui

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.content.ScorePredictionManager
import kotlin.jvm.internal.Ref
import uk.co.zenvetor.club_widgets.WbaScorePredictorView

class PredictionSubmitCallback(
    private val predictorView: WbaScorePredictorView,
    private val dialogRef: Ref.ObjectRef<AlertDialog>,
    private val owner: ScorePredictorBinder

) : ScorePredictionManager.PredictionListener {

    override fun onSuccess() {
        predictorView.setVisibilityLoadSpinner(false)
        dialogRef.element?.dismiss()
    }

    override fun onError() {
        predictorView.setVisibilityLoadSpinner(false)
        Toast.makeText(owner.context, "Error, please try later...", Toast.LENGTH_SHORT).show()
    }

}
