/*
 * Refreshes the presenter's state, then reports the failure as false and completes instead of
 * passing the error on.
 */
package app.content

class LineupErrorHandler(
    private val repository: LineupPredictionPresenter,
    private val resultSubject: io.reactivex.ObservableEmitter<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        repository.updateState()
        resultSubject.onNext(false)
        resultSubject.onComplete()
    }
}
