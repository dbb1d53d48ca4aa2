/*
 * Handles an error by emitting a preset fallback list and then completing, so the error is not
 * passed on downstream.
 */
package app.content

import app.fensatro.model.ResponseMessage
import io.reactivex.ObservableEmitter

class ErrorEmitAction(
    val emitter: ObservableEmitter<List<ResponseMessage>>,
    val result: List<ResponseMessage>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        emitter.onNext(result)
        emitter.onComplete()
    }
}
