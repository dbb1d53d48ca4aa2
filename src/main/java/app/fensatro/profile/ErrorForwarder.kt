package app.fensatro.profile

class ErrorForwarder(emitter: io.reactivex.ObservableEmitter<String>) : (Throwable) -> Unit {

    private val emitter: io.reactivex.ObservableEmitter<String> = emitter

    // Hands the error on to the emitter.
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable);
        return Unit;
    }

}
