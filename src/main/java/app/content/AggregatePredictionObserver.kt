package app.content

/**
 * ORs every emitted value and reports the result once, on completion. A run with no emissions
 * reports false.
 */
class AggregatePredictionObserver(private val resultCallback: u5.a_2<Boolean>) : io.reactivex.p_2<Boolean> {

    private var result = false

    override fun a(d: h4.c) {
        result = false
    }

    override fun b(t: Boolean) {
        result = result || t
    }

    override fun onComplete() {
        resultCallback.b(result)
        resultCallback.onComplete()
    }

    override fun onError(e: Throwable) {
        // The error is passed on only when resultCallback.p() is true. Otherwise it is dropped and
        // nothing is reported.
        if (resultCallback.p()) {
            resultCallback.onError(e)
        }
    }
}
