package app.feed3;

/**
 * RxJava consumer that forwards errors to the associated emitter.
 */
public final class ErrorDispatcher implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link ErrorDispatcher} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public ErrorDispatcher(q4.c.a_2 emitter) {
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
        // The cast cannot fail, because the constructor accepts only a q4.c.a_2. Once e.h()
        // returns true, the error goes nowhere.
        q4.c.a_2 e = (q4.c.a_2) emitter;
        if (! e.h()) {
            e.c(throwable);
        }
    }
}
