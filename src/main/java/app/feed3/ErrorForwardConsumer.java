/*
 * Passes a received Throwable to the emitter as onError, but only while the emitter is not
 * disposed.
 */
package app.feed3;

/**
 * Consumer that forwards error to emitter
 */
public final class ErrorForwardConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    public ErrorForwardConsumer(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {

        // A value that is not a Throwable makes this cast throw ClassCastException.
        final Throwable error = (Throwable) err;
        final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
        // Skipping disposed emitters keeps RxJava 2 from routing the error to RxJavaPlugins as
        // undeliverable.
        if (!createEmitter.isDisposed()) {
            createEmitter.onError(error);
        }
    }
}
