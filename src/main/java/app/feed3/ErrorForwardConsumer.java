package app.feed3;

/**
 * Consumer that forwards error to emitter
 */
public final class ErrorForwardConsumer implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    public ErrorForwardConsumer(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {

        final Throwable error = (Throwable) err;
        final q4.c.a_2 createEmitter = (q4.c.a_2) emitter;
        // The error is passed to c() only while h() is false; otherwise it is dropped. A
        // non-Throwable argument fails the cast.
        if (!createEmitter.h()) {
            createEmitter.c(error);
        }
    }
}
