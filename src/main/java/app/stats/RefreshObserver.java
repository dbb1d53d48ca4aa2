/*
 * Turns each status value from ScoreRefresher's stream into a reschedule of its countdown, moving
 * that work onto the refresher's handler.
 */
package app.stats;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RefreshObserver implements Observer<Object> {
    public final ScoreRefresher owner;

    public RefreshObserver(ScoreRefresher scoreRefresher) {
        this.owner = scoreRefresher;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        // Values must be Integers; RefreshTask maps them to a delay on the handler's thread.
        Integer interval = (Integer) value;
        this.owner.handler.post(new RefreshTask(this, interval));
    }

    @Override
    public final void onError(Throwable throwable) {
        this.owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                RefreshObserver observer = RefreshObserver.this;
                // An error falls back to a 30000 delay and reschedules once; the stream then ends,
                // so no later values arrive.
                observer.owner.delay = 30000L;
                observer.owner.schedule();
            }
        });
    }

    @Override
    public final void onComplete() {
    }
}
