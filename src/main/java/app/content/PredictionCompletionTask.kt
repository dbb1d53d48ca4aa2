package app.content

import io.reactivex.functions.Action

/**
 * Task signaling completion of a prediction operation.
 */
class PredictionCompletionTask(
    private val repository: LineupPredictionPresenter,
    private val callback: LineupPredictionPresenter.LineupListener?
) : Action {
    override fun run() {
        // The state is updated before the listener's completion call.
        repository.updateState()
        callback?.onComplete()
    }
}
