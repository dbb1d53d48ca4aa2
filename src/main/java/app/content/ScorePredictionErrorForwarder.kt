package app.content

/**
 * Forwards a failed score prediction submission to the listener, without the error's details.
 */
class ScorePredictionErrorForwarder(
    private val callback: ScorePredictionManager.PredictionListener?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback?.onError()
    }
}
