/*
 * Completion action whose kind picks the work: kind 0 refreshes a ScorePredictionManager's outcome
 * state, and any other kind settles a ClubExtraContentFeedActivity after loading, showing its
 * empty view only when the adapter holds no items and hiding the progress bar if present. The
 * target must be of the type its kind expects, or the cast throws.
 */
package app.content

import android.view.View
import uk.co.wellera.ui.more.ClubExtraContentFeedActivity

class ActionRunnable(private val target: Any, private val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> (target as ScorePredictionManager).updateOutcomeState()
            else -> {
                val activity = target as ClubExtraContentFeedActivity
                // Throws if the activity has no adapter set yet.
                val adapter = activity.adapter!!
                // Show the empty view only when the feed has no items.
                if (adapter.getItemCount() > 0) {
                    val noContentView = activity.noContentView
                    if (noContentView != null) {
                        noContentView.setVisibility(View.GONE)
                    }
                } else {
                    val noContentView = activity.noContentView
                    if (noContentView != null) {
                        noContentView.setVisibility(View.VISIBLE)
                    }
                }
                val progressBarContainer = activity.progressBarContainer
                if (progressBarContainer != null) {
                    progressBarContainer.setVisibility(View.GONE)
                }
            }
        }
    }
}
