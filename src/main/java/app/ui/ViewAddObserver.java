package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import subscriptions.SubscriptionHandle;

/**
 * Adds each emitted view to the container. Subscription and error signals are ignored.
 */
public final class ViewAddObserver implements io.reactivex.p_2 {
   public final android.widget.LinearLayout container;
   public final app.ui.NewsFeedRenderer.RenderListener callback;

    public ViewAddObserver(LinearLayout layout, NewsFeedRenderer.RenderListener listener) {
        this.container = layout;
        this.callback = listener;
    }

   @Override
    public final void a( SubscriptionHandle handle) {
    }

   @Override
    public final void b( Object item) {
        android.widget.LinearLayout linearLayout = this.container;
        // The emitted item must be a View, or the cast throws.
        linearLayout.addView((View) item);
        // The listener fires after every added view and again on completion, so it can run more
        // than once.
        app.ui.NewsFeedRenderer.RenderListener listener = this.callback;
        if (listener != null) {
            listener.onComplete();
        }
    }

   @Override
    public final void onError( Throwable throwable) {
    }

   @Override
    public final void onComplete() {
        app.ui.NewsFeedRenderer.RenderListener listener = this.callback;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
