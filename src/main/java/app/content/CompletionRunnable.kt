package app.content

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

/**
 * Completion step of a score manager's stored-prediction look-up: the outcome state is refreshed
 * and the emitter of the availability check completed. The kind does not change the behaviour.
 */
class CompletionRunnable(private val kind: Int, private val owner: ScorePredictionManager, private val emitter: ObservableEmitter<*>) : Action {
    override fun run() {
        owner.updateOutcomeState()
        emitter.onComplete()
    }
}
