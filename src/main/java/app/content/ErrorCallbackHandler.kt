package app.content

import app.ui.LoadCallback

/**
 * Any load error is shown to the callback as an inactive poll.
 */
class ErrorCallbackHandler(private val callback: LoadCallback) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.onPollInactive()
    }
}
