package app.analytics.reports;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

/**
 * Completes the emitter when the source completes (kind tells the callers' uses apart).
 */
@SuppressWarnings("rawtypes")
public final class ForwardingAction implements Action {

    public final ObservableEmitter emitter;
    public final int kind;

    public ForwardingAction(ObservableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void run() {
        emitter.onComplete();
    }
}
