/*
 * Error handler for a subscribe call that ends the wrapped emitter's stream normally, so
 * downstream sees completion with no value and no error.
 */
package app.content;

public final class FailureCompleteConsumer implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter observer;

    public FailureCompleteConsumer(io.reactivex.ObservableEmitter observer) {
        this.observer=observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Errors are ignored beyond completing the observer.
        Throwable error =(Throwable) value;
        ((io.reactivex.ObservableEmitter) observer).onComplete();
    }
}
