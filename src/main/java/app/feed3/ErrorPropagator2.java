package app.feed3;

import consumers.ThrowingConsumer;
import creation.EmitterObservable;

/**
 * Passes a caught Throwable on to the emitter, unless the emitter is
 * already disposed.
 */
public final class ErrorPropagator2 implements ThrowingConsumer {

    public final io.reactivex.ObservableEmitter emitter;

    public ErrorPropagator2(EmitterObservable.Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {

        Throwable throwable = (Throwable) o;

        // The constructor only accepts an EmitterObservable.Emitter, so this cast holds.
        EmitterObservable.Emitter target = (EmitterObservable.Emitter) emitter;

        // Unlike CompletingErrorPropagator, this leaves the emitter open after passing the failure
        // on.
        if (!target.isDisposed()) {
            target.fail(throwable);
        }
    }
}
