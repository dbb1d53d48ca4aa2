/*
 * Turns any error it receives into normal completion of the emitter; the error object is ignored,
 * so subscribers see onComplete and never onError.
 */
package app.feed3;

public final class CompletionErrorConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    public CompletionErrorConsumer(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {

        // complete emitter
        ((io.reactivex.ObservableEmitter) emitter).onComplete();
    }
}
