package app.feed3;


/**
 * Passes a caught Throwable on to the emitter, unless the emitter is
 * already disposed.
 */
public final class ErrorPropagator2 implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter emitter;

    public ErrorPropagator2(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {

        Throwable throwable = (Throwable) o;

        io.reactivex.ObservableEmitter target = emitter;

        // Unlike CompletingErrorPropagator, this leaves the emitter open after passing the failure
        // on.
        if (!target.isDisposed()) {
            target.onError(throwable);
        }
    }
}
