/*
 * Error callback: casts its input to Throwable, then calls onError on the lineup listener when one
 * is set.
 */
package app.content

class ErrorHandler(val callback: LineupPredictionPresenter.LineupListener?) : (Any?) -> Any {
    override fun invoke(t: Any?): Any {
        val error = t as Throwable
        if (this.callback != null) {
            error.message
            this.callback.onError()
        }
        return Unit
    }
}
