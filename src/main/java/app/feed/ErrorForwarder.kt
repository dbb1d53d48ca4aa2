package app.feed

import io.reactivex.ObservableEmitter
import app.request.g0_2

class ErrorForwarder(val emitter: ObservableEmitter<g0_2>) : (Throwable) -> kotlin.Unit {

    /**
     * Passes the error on unchanged. It terminates the emitter and records nothing.
     */
    override fun invoke(error: Throwable) {
        emitter.onError(error)
    }
}
