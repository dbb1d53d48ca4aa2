package app.feed3;

/**
 * RxJava consumer that forwards errors to the associated emitter.
 */
public final class ErrorPropagator implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link ErrorPropagator} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public ErrorPropagator(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Forwards the error to the emitter if it is still active.
     *
     * @param t The error throwable.
     */
    @Override
    public void accept(Object t) throws Exception {
        Throwable throwable = (Throwable) t;
        // The cast cannot fail, since the only constructor takes a q4.c.a_2. The error is dropped
        // once e.h() returns true.
        q4.c.a_2 e = (q4.c.a_2) emitter;
        if (! e.h()) {
            e.c(throwable);
        }
    }
}
