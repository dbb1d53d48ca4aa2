package app.newsdetail;

import android.view.View;

/**
 * Forwards clicks to the fragment's news callback, if one is set.
 */
public final class ReadMoreClickListener implements View.OnClickListener {

    public final NewsArticleFragment host;

    public ReadMoreClickListener(NewsArticleFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View widget) {

        // With no newsCallback set, clicks are ignored instead of throwing.
        if (host.newsCallback != null) {
            host.newsCallback.onSelected();
        }
    }
}
