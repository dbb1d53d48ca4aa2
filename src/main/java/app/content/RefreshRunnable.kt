/*
 * Action run after a load finishes, with kind choosing the target: 0 recomputes the
 * ScorePredictionManager's outcome state, 1 updates a QuizzesActivity, and any other kind updates
 * a MatchPredictorListActivity. For both activities the empty-state view is shown only when the
 * adapter has no items, and the progress container is hidden either way. Null views are left
 * alone, but a null adapter throws.
 */
package app.content

import android.view.View

import uk.co.wellera.ui.more.QuizzesActivity
import uk.co.wellera.ui.scorePredictors.MatchPredictorListActivity

class RefreshRunnable(val obj: Any, val kind: Int) : io.reactivex.functions.Action {

    override fun run() {
        when (this.kind) {
            0 -> {
                (this.obj as ScorePredictionManager).updateOutcomeState()
            }
            1 -> {
                val act = this.obj as QuizzesActivity
                // A target whose type does not match kind throws on the cast.
                if (act.adapter!!.itemCount > 0) {
                    if (act.noContentView != null) {
                        act.noContentView!!.visibility = View.GONE
                    }
                } else {
                    if (act.noContentView != null) {
                        act.noContentView!!.visibility = View.VISIBLE
                    }
                }
                if (act.progressBarContainer != null) {
                    act.progressBarContainer!!.visibility = View.GONE
                }
            }
            else -> {
                val act = this.obj as MatchPredictorListActivity
                if (act.adapter!!.itemCount > 0) {
                    if (act.noContentContainer != null) {
                        act.noContentContainer!!.visibility = View.GONE
                    }
                } else {
                    if (act.noContentContainer != null) {
                        act.noContentContainer!!.visibility = View.VISIBLE
                    }
                }
                if (act.progressBarContainer != null) {
                    act.progressBarContainer!!.visibility = View.GONE
                }
            }
        }
    }
}
