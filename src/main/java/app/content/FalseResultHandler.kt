/*
 * Answers any error with false and then completion, keeping the error off the emitter's stream.
 */
package app.content

class FalseResultHandler(private val resultSubject: io.reactivex.ObservableEmitter<Boolean>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        resultSubject.onNext(false)
        resultSubject.onComplete()
    }
}
