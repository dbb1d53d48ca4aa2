/*
 * Wraps one ObservableEmitter as an RxJava Action, so that a subscription's completion signal ends
 * that emitter's stream as well.
 */
package app.content;

/**
 * Action that only completes its emitter.
 */
public final class EmitterOnCompleteAction implements io.reactivex.functions.Action
{
    /**
     * Raw type, so an emitter of any element type can be passed.
     */
    public final io.reactivex.ObservableEmitter emitter;

    public EmitterOnCompleteAction(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void run() throws Exception {
        ((io.reactivex.ObservableEmitter)emitter).onComplete();
    }
}
