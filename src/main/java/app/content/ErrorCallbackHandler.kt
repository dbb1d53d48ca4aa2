/*
 * Reports any failure to the listener as an inactive poll, whatever the error.
 */
package app.content

class ErrorCallbackHandler(private val callback: PollController.PollCheckListener) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onPollInactive()
    }
}
