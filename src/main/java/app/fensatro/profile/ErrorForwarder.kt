package app.fensatro.profile

class ErrorForwarder(emitter: q4.c.a_2<String>) : (Throwable) -> Unit {

    /**
     * Always built from an a_2, so the cast in invoke succeeds.
     */
    private val emitter: io.reactivex.m_2<String> = emitter

    // Hands the error on to the emitter.
    override fun invoke(throwable: Throwable) {
        (emitter as q4.c.a_2<String>).c(throwable);
        return Unit;
    }

}
