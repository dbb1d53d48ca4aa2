package app.feed3;

/**
 * RxJava consumer that forwards errors to the associated emitter.
 */
public final class ErrorDispatcher implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link ErrorDispatcher} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public ErrorDispatcher(io.reactivex.ObservableEmitter emitter) {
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
        // The cast cannot fail, because the constructor accepts only a io.reactivex.ObservableEmitter. Once e.isDisposed()
        // returns true, the error goes nowhere.
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        if (! e.isDisposed()) {
            e.onError(throwable);
        }
    }
}
