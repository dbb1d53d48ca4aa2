package app.content;

public final class ErrorCompleteConsumer implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter observer;

    public ErrorCompleteConsumer(io.reactivex.ObservableEmitter observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The error is not inspected; every failure just completes the observer.
        Throwable error = (Throwable) value;
        ((io.reactivex.ObservableEmitter) observer).onComplete();
    }
}
