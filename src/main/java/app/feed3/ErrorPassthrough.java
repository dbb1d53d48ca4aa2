package app.feed3;

/**
 * RxJava consumer that forwards errors to a subject.
 */
public final class ErrorPassthrough implements j4.d_2 {
    public final u5.a_2 callback;

    /**
     * Constructs a new {@link ErrorPassthrough} with the given subject.
     *
     * @param subject The subject to which errors will be forwarded.
     */
    public ErrorPassthrough(u5.a_2 subject) {
        this.callback = subject;
    }

    /**
     * Forwards the error to the underlying subject.
     *
     * @param t The error throwable.
     */
    @Override
    public void accept(Object t) throws Exception {
        Throwable throwable = (Throwable) t;
        // There is no guard here, unlike the emitter-based consumers, so every error reaches
        // callback.onError.
        callback.onError(throwable);
    }
}
