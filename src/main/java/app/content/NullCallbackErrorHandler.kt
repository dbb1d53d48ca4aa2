/*
 * An error handler that calls a PredictionListener's onError only when its callback field is
 * non-null, casting the error to Throwable.
 */
package app.content

/**
 * Null-safe error handler for prediction operations.
 */
class NullCallbackErrorHandler : (Any?) -> Unit {
    private val callback: ScorePredictionManager.PredictionListener? = null

    override fun invoke(error: Any?) {
        if (callback != null) {
            val throwable = error as Throwable
            throwable.message
            callback.onError()
        }
    }
}
