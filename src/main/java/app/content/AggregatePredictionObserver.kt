package app.content

/**
 * ORs every emitted value and reports the result once, on completion. A run with no emissions
 * reports false.
 */
class AggregatePredictionObserver(private val resultCallback: subjects.ResultCallback<Boolean>) : io.reactivex.Observer<Boolean> {

    private var result = false

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        result = false
    }

    override fun onNext(t: Boolean) {
        result = result || t
    }

    override fun onComplete() {
        resultCallback.onNext(result)
        resultCallback.onComplete()
    }

    override fun onError(e: Throwable) {
        // The error is passed on only when resultCallback.hasObservers() is true. Otherwise it is dropped and
        // nothing is reported.
        if (resultCallback.hasObservers()) {
            resultCallback.onError(e)
        }
    }
}
