package app.content

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

/**
 * Completion step of the prediction look-ups. Kind 0 refreshes a line-up presenter's state and
 * tells its listener; any other kind refreshes a score manager's state and completes the emitter
 * of its availability check.
 */
class CompletionRunnable(private val kind: Int, private val owner: Any, private val target: Any?) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                (owner as LineupPredictionPresenter).updateState()
                (target as LineupPredictionPresenter.LineupListener?)?.onComplete()
            }
            else -> {
                (owner as ScorePredictionManager).updateOutcomeState()
                (target as ObservableEmitter<*>).onComplete()
            }
        }
    }
}
