/*
 * Calls the listener's onError when one is given; the error must be a Throwable or the cast
 * throws.
 */
package app.content

/**
 * Handler for prediction errors.
 */
class ScorePredictionErrorHandler(
    private val callback: ScorePredictionManager.PredictionListener?
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (callback != null) {
            val throwable = error as Throwable
            throwable.message
            callback.onError()
        }
    }
}
