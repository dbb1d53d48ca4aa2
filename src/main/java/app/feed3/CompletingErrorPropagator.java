package app.feed3;


/**
 * Passes a caught Throwable on to the emitter, then closes it, unless
 * the emitter is already disposed.
 */
public final class CompletingErrorPropagator implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter emitter;

    public CompletingErrorPropagator(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {

        Throwable throwable = (Throwable) o;

        io.reactivex.ObservableEmitter target = emitter;

        // A disposed emitter is neither failed nor closed, so nothing reaches it after disposal.
        if (!target.isDisposed()) {
            target.onError(throwable);
            target.onComplete();
        }
    }
}
