/*
 * When the news feed finishes rendering, hides the stories holder's web view.
 */
package uk.co.wellera.ui.news.news_stories;

import android.view.View;

import stories.StoriesHolder;

import app.ui.NewsFeedRenderer;

public final class StoriesHideCallback implements NewsFeedRenderer.RenderListener {
    public final StoriesHolder storiesHolder;

    public StoriesHideCallback(StoriesHolder storiesHolder) {
        this.storiesHolder = storiesHolder;
    }

    @Override
    public final void onComplete() {
        // The hide is posted to the owner's handler so it runs on that handler's thread, not the
        // thread reporting completion.
        storiesHolder.owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                storiesHolder.owner.webView.setVisibility(View.GONE);
            }
        });
    }
}
