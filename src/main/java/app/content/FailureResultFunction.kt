/*
 * Turns a failed prediction load into a false emission after refreshing the manager's outcome
 * state, then completes.
 */
package app.content

class FailureResultFunction(
    private val predictionManager: ScorePredictionManager,
    private val emitter: io.reactivex.ObservableEmitter<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        predictionManager.updateOutcomeState()
        emitter.onNext(false)
        emitter.onComplete()
    }
}
