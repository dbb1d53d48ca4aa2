package app.feed3;

/**
 * RxJava consumer that forwards errors to a subject.
 */
public final class ErrorPassthrough implements io.reactivex.functions.Consumer {
    public final io.reactivex.subjects.BehaviorSubject callback;

    /**
     * Constructs a new {@link ErrorPassthrough} with the given subject.
     *
     * @param subject The subject to which errors will be forwarded.
     */
    public ErrorPassthrough(io.reactivex.subjects.BehaviorSubject subject) {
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
