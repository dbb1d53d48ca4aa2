/*
 * Forwards a tap to the owning adapter's retry callback; the string argument is not kept.
 */
package app.news2;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsAdapter2 owner;

    public RetryClickListener(NewsAdapter2 newsAdapter2, String str) {
        this.owner = newsAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws NullPointerException if the adapter has no moreCallback.
        this.owner.moreCallback.onRetry();
    }
}
