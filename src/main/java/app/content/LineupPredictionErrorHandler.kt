/*
 * Calls the listener's onError when one is given; the error must be a Throwable or the cast
 * throws.
 */
package app.content

/**
 * Handler for lineup errors.
 */
class LineupPredictionErrorHandler(
    private val callback: LineupPredictionPresenter.LineupListener?
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        if (callback != null) {
            val throwable = error as Throwable
            throwable.message
            callback.onError()
        }
    }
}
