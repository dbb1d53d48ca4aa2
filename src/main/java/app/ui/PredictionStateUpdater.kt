/*
 * Renders a match's score-prediction card for an integer state, switching the card between a
 * make-prediction layout and a locked-in layout. State 0 hides the card, 1 shows the open layout,
 * 3 shows an existing prediction that can still be edited, and 2 shows the locked-in prediction.
 * States 1 and 3 make the whole card clickable through TaggedClickListener2 with action 3, which
 * opens owner's predictor dialog for the match, and state 2 removes that listener. Prediction data
 * comes from scorePredictor in state 2 but from owner's prediction repository in state 3.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.content.ScorePredictionManager
import app.outline.DimensionUtils
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

/**
 * All view lookups run against container; owner supplies the accent colour, context, repository
 * and outcome binding, and match is passed to the click listener and repository.
 */
class PredictionStateUpdater(private val container: View, private val owner: ScorePredictorBinder, private val scorePredictor: ScorePredictionManager, private val match: Match) : (Int?) -> Unit {

    /**
     * A null state or any value outside 0 to 3 matches no branch, so the card keeps whatever the
     * previous call left on screen.
     */
    override fun invoke(state: Int?) {
        when {
            // HIDDEN
            state == 0 -> {
                // Only visibility changes here, so a click listener and child visibilities from an
                // earlier state stay until another state resets them.
                container.visibility = View.GONE
                return
            }

            // Locked in
            state == 2 -> {
                // This is the only state that tints the closed lock icon. It clears any click
                // listener set by an earlier state.
                container.setOnClickListener(null)
                // Set explicitly because a preceding state 0 may have left the card gone.
                container.visibility = View.VISIBLE
                // Top and bottom areas each come as a make-prediction and locked-in pair, and each
                // state shows one view of each pair.
                val bottomMakePredictionContainer = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val bottomLockedInContainer = container.findViewById<View>(R.id.container_bottom_locked_in)
                val makePredictionContainer = container.findViewById<View>(R.id.container_make_prediction)
                val lockedInContainer = container.findViewById<View>(R.id.container_locked_in)
                val iwLockA = container.findViewById<ImageView>(R.id.iw_lock_a)
                val iwLockB = container.findViewById<ImageView>(R.id.iw_lock_b)
                // Lock Icons
                DimensionUtils.setTintedDrawable(iwLockA, R.drawable.ic_lock, owner.colorPrimaryAlt)
                // iw_lock is not retinted in this state, so it keeps the drawable an earlier state
                // gave it.
                DimensionUtils.setTintedDrawable(iwLockB, R.drawable.ic_lock, owner.colorPrimaryAlt)
                // Data
                val predictionWithOutcome = scorePredictor.prediction
                val prediction = predictionWithOutcome?.prediction
                val outcome = predictionWithOutcome?.outcome
                // Visibility
                owner.bindOutcome(container, outcome, prediction)
                ScorePredictorBinder.setPredictionScores(container, prediction)
                // Locked-in layout: the locked-in views show at both top and bottom, and both
                // make-prediction areas are hidden.
                makePredictionContainer.visibility = View.GONE
                lockedInContainer.visibility = View.VISIBLE
                bottomMakePredictionContainer.visibility = View.GONE
                bottomLockedInContainer.visibility = View.VISIBLE
            }

            // Predicted, still editable
            state == 3 -> {
                // UI References
                val bottomMakePredictionContainer = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val bottomLockedInContainer = container.findViewById<View>(R.id.container_bottom_locked_in)
                // Bottom section label whose text tells states 1 and 3 apart: "Edit prediction"
                // here, "Predict Score" in the open state.
                val titleLabel = container.findViewById<LabelView>(R.id.lv_section_bottom)
                val makePredictionContainer = container.findViewById<View>(R.id.container_make_prediction)
                val lockedInContainer = container.findViewById<View>(R.id.container_locked_in)
                val iwLock = container.findViewById<ImageView>(R.id.iw_lock)
                val iwLockA = container.findViewById<ImageView>(R.id.iw_lock_a)
                val iwLockB = container.findViewById<ImageView>(R.id.iw_lock_b)
                // Make it clickable when tapped
                container.setOnClickListener(TaggedClickListener2(3, owner, match))
                // Title
                titleLabel.text = "Edit prediction"
                // Mixed layout: the top shows the existing prediction as locked-in content while
                // the bottom keeps the make-prediction area, so the card invites an edit.
                container.visibility = View.VISIBLE
                makePredictionContainer.visibility = View.GONE
                lockedInContainer.visibility = View.VISIBLE
                bottomMakePredictionContainer.visibility = View.VISIBLE
                bottomLockedInContainer.visibility = View.GONE
                // All three lock icons get the open drawable, unlike state 2, which shows the
                // closed lock on A and B.
                DimensionUtils.setTintedDrawable(iwLock, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
                DimensionUtils.setTintedDrawable(iwLockA, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
                DimensionUtils.setTintedDrawable(iwLockB, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
                // Data
                val repo = owner.predictionRepository?.presenterFor(owner.context, match)
                val predictionWithOutcome = repo?.prediction
                val prediction = predictionWithOutcome?.prediction
                val outcome = predictionWithOutcome?.outcome
                // Visibility
                owner.bindOutcome(container, outcome, prediction)
                ScorePredictorBinder.setPredictionScores(container, prediction)
            }

            // Open (has not predicted)
            state == 1 -> {
                // Make it clickable when tapped
                container.setOnClickListener(TaggedClickListener2(3, owner, match))
                // UI References
                val bottomMakePredictionContainer = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val bottomLockedInContainer = container.findViewById<View>(R.id.container_bottom_locked_in)
                val titleLabel = container.findViewById<LabelView>(R.id.lv_section_bottom)
                val makePredictionContainer = container.findViewById<View>(R.id.container_make_prediction)
                val lockedInContainer = container.findViewById<View>(R.id.container_locked_in)
                val iwLock = container.findViewById<ImageView>(R.id.iw_lock)
                val iwLockA = container.findViewById<ImageView>(R.id.iw_lock_a)
                val iwLockB = container.findViewById<ImageView>(R.id.iw_lock_b)
                // Title
                titleLabel.text = "Predict Score"
                // Open layout: both make-prediction areas show and both locked-in areas hide; no
                // outcome or scores are bound, so the hidden locked-in views keep values from any
                // earlier binding.
                container.visibility = View.VISIBLE
                makePredictionContainer.visibility = View.VISIBLE
                lockedInContainer.visibility = View.GONE
                bottomMakePredictionContainer.visibility = View.VISIBLE
                bottomLockedInContainer.visibility = View.GONE
                // Same open-lock tinting as state 3.
                DimensionUtils.setTintedDrawable(iwLock, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
                DimensionUtils.setTintedDrawable(iwLockA, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
                DimensionUtils.setTintedDrawable(iwLockB, R.drawable.ic_lock_open, owner.colorPrimaryAlt)
            }

        }
    }

}
