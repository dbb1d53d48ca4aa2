package app.newsdetail;

import android.view.View;

import app.ui.NewsFeedRenderer;

/**
 * Callback to fire when feed rendering finishes, hides the loading
 * view by posting to the root layout.
 */
public final class HideImageCallback implements NewsFeedRenderer.RenderListener {

    public final NewsDetailBinder host;

    public HideImageCallback(NewsDetailBinder host) {
        this.host = host;
    }

    @Override
    public final void onComplete() {

        // View.post runs the change on the UI thread, whatever thread calls onComplete.
        host.host.rootLayout.post(new Runnable() {

            @Override
            public final void run() {
                host.host.loadingView.setVisibility(View.GONE);
            }
        });
    }
}
