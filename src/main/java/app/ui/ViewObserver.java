/*
 * Forwards each received item, cast to View, to an ObservableEmitter, and completes that emitter
 * when the source completes. onSubscribe and onError do nothing, so after a failure the emitter
 * gets neither an error nor a completion.
 */
package app.ui;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public final class ViewObserver implements io.reactivex.Observer<Object> {
    public final ObservableEmitter<View> target;

    public ViewObserver(ObservableEmitter<View> emitter) {
        this.target = emitter;
    }

   @Override
    public final void onSubscribe(Disposable handle) {
    }

   @Override
    public final void onNext(Object t) {
        // A non-View item throws ClassCastException here before anything reaches the emitter.
        target.onNext((View) t);
    }

   @Override
    public final void onError( Throwable throwable) {
    }

   @Override
    public final void onComplete() {
        target.onComplete();
    }
}
