package app.ui;

import android.view.View;

import observables.CallableObservable;
import subscriptions.SubscriptionHandle;

/**
 * Passes each item on to the emitter as a View, and passes completion on too. Subscription and
 * error signals are dropped.
 */
public final class ViewObserver implements io.reactivex.p_2 {
    public final io.reactivex.m_2 target;

    public ViewObserver(CallableObservable.Emitter emitter) {
        this.target = emitter;
    }

   @Override
    public final void a( SubscriptionHandle handle) {
    }

   @Override
    public final void b( Object t) {
        ((CallableObservable.Emitter) target).b((View) t);
    }

   @Override
    public final void onError( Throwable throwable) {
    }

   @Override
    public final void onComplete() {
        ((CallableObservable.Emitter) target).a();
    }
}
