package app.feed3;

/**
 * RxJava consumer that forwards errors to the associated emitter.
 */
public final class ErrorForwarder implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link ErrorForwarder} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public ErrorForwarder(io.reactivex.ObservableEmitter emitter) {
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
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        // The cast cannot fail, because the constructor takes only a io.reactivex.ObservableEmitter. No error is passed
        // on after e.isDisposed() returns true.
        if (! e.isDisposed()) {
            e.onError(throwable);
        }
    }
}
