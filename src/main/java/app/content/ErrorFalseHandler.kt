/*
 * Turns any failure into one false value and then completion, so the emitter never errors.
 */
package app.content

class ErrorFalseHandler(private val resultSubject: io.reactivex.ObservableEmitter<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        resultSubject.onNext(false)
        resultSubject.onComplete()
    }
}
