/*
 * On any error, calls onError on the optional callback without passing the throwable.
 */
package app.content

class ErrorCallbackAction(
    val callback: PredictionManager.ScoreListCallback?
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        callback?.let {
            throwable.message
            it.onError()
        }
    }
}
