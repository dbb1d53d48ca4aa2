/*
 * RxJava observer that appends each emitted item to a LinearLayout and, when the stream completes,
 * tells the optional RenderListener. Items must be Views, or the cast in onNext throws. onError
 * does nothing, so after a failure the listener is not called.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ViewAddObserver implements Observer<Object> {
   public final android.widget.LinearLayout container;
   public final app.ui.NewsFeedRenderer.RenderListener callback;

    public ViewAddObserver(LinearLayout layout, NewsFeedRenderer.RenderListener listener) {
        this.container = layout;
        this.callback = listener;
    }

   @Override
    public final void onSubscribe(Disposable handle) {
    }

   @Override
    public final void onNext(Object item) {
        android.widget.LinearLayout linearLayout = this.container;
        // Views go on the end of the container in the order they are emitted.
        linearLayout.addView((View) item);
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
