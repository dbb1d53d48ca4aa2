package app.content

class ErrorCallbackAction(
    val callback: PredictionRepository.ErrorCallback?
) : (Throwable) -> Unit {

    /**
     * Only onError is signalled, with no details; a null callback drops the error.
     */
    override fun invoke(throwable: Throwable) {
        callback?.let {
            throwable.message
            it.onError()
        }
    }
}
