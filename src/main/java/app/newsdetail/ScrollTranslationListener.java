package app.newsdetail;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Moves the header with the scroll position and slides the bottom bar
 * in or out.
 */
public final class ScrollTranslationListener implements View.OnScrollChangeListener {

    public final NewsArticleFragment host;

    public ScrollTranslationListener(NewsArticleFragment host) {
        this.host = host;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // The header's Y follows the scroll position: scrolling 300 px puts it at Y 300.
        host.headerImage.setY(scrollY);

        ViewPropertyAnimator translate;

        // With scrolling disabled, the bar stays wherever it was.
        if (host.scrollEnabled) {

            // slide the bar into view
            if (scrollY >= host.anchorView.getY()) {

                // Made visible before sliding in, in case it was hidden.
                host.bottomBar.setVisibility(View.VISIBLE);
                translate = host.bottomBar.animate().translationY(0);
            }

            // otherwise slide it back out
            else {
                // The bar goes back to the barOffset measured by PreDrawOffsetListener and stays
                // VISIBLE off-screen.
                translate = host.bottomBar.animate().translationY(host.barOffset);
            }

            translate.start();
        }
    }
}
