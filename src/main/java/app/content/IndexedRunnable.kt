/*
 * Completion action that refreshes the owner's outcome state; both index branches make the same
 * call.
 */
package app.content

import io.reactivex.functions.Action

class IndexedRunnable(
    val owner: ScorePredictionManager,
    val index: Int
) : Action {

    override fun run() {
        when (index) {
            0 -> {
                owner.updateOutcomeState()
            }
            else -> owner.updateOutcomeState()
        }
    }
}
