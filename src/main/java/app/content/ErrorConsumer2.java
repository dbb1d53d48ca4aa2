/*
 * Wraps a CallableObservable as a Consumer2, so that any value passed to accept, such as an error,
 * runs that observable.
 */
package app.content;

import app.async.tasks.CallableObservable;
import app.functions.Consumer2;
import io.reactivex.ObservableEmitter;

public final class ErrorConsumer2 implements Consumer2 {
    /**
     * Typed as ObservableEmitter but always set from a CallableObservable, which accept casts back
     * to before calling run.
     */
    public final ObservableEmitter action;

    // Runs the pending action when an error arrives
    @Override
    public final void accept(Object throwable) throws Exception {
        ((CallableObservable) this.action).run();
    }

    public ErrorConsumer2(CallableObservable action) {
        this.action = action;
    }
}
