package app.feed3;

/**
 * RxJava consumer that forwards errors to the associated emitter.
 */
public final class ErrorPropagator implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link ErrorPropagator} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public ErrorPropagator(io.reactivex.ObservableEmitter emitter) {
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
        // The cast cannot fail, since the only constructor takes a io.reactivex.ObservableEmitter. The error is dropped
        // once e.isDisposed() returns true.
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        if (! e.isDisposed()) {
            e.onError(throwable);
        }
    }
}
