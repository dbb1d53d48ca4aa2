package app.feed3;

import consumers.ThrowingConsumer;
import creation.EmitterObservable;

/**
 * Passes a caught Throwable on to the emitter, then closes it, unless
 * the emitter is already disposed.
 */
public final class CompletingErrorPropagator implements ThrowingConsumer {

    public final io.reactivex.ObservableEmitter emitter;

    public CompletingErrorPropagator(EmitterObservable.Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) throws Exception {

        Throwable throwable = (Throwable) o;

        // The field is declared more widely, but the constructor only accepts an
        // EmitterObservable.Emitter, so this cast holds.
        EmitterObservable.Emitter target = (EmitterObservable.Emitter) emitter;

        // A disposed emitter is neither failed nor closed, so nothing reaches it after disposal.
        if (!target.isDisposed()) {
            target.fail(throwable);
            target.close();
        }
    }
}
