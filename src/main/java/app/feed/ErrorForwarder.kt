/*
 * Passes a failure straight to the emitter as its error event.
 */
package app.feed

import io.reactivex.ObservableEmitter
import okhttp3.ResponseBody

class ErrorForwarder(val emitter: ObservableEmitter<ResponseBody>) : (Throwable) -> kotlin.Unit {

    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
