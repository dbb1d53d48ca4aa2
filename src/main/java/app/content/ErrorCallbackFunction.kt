/*
 * Reports any error to the score list callback's onError, which takes no argument, and does
 * nothing when no listener is set.
 */
package app.content

class ErrorCallbackFunction(
    private val listener: PredictionManager.ScoreListCallback?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (listener != null) {
            throwable.message
            listener.onError()
        }
    }
}
