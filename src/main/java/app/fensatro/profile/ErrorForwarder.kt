package app.fensatro.profile

class ErrorForwarder(emitter: io.reactivex.ObservableEmitter<String>) : (Throwable) -> Unit {

    /**
     * Always built from an a_2, so the cast in invoke succeeds.
     */
    private val emitter: io.reactivex.ObservableEmitter<String> = emitter

    // Hands the error on to the emitter.
    override fun invoke(throwable: Throwable) {
        (emitter as io.reactivex.ObservableEmitter<String>).onError(throwable);
        return Unit;
    }

}
