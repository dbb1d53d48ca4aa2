package app.newsdetail;

import android.view.ViewTreeObserver;

/**
 * Calibrates a translation offset that hides the bottom bar from view.
 */
public final class PreDrawOffsetListener implements ViewTreeObserver.OnPreDrawListener {

    // UI we wish to hide
    public final NewsArticleFragment host;

    // Offset to hide the bar
    public final float offset;

    public PreDrawOffsetListener(NewsArticleFragment host, float offset) {

        this.host = host;
        this.offset = offset;
    }

    @Override
    public final boolean onPreDraw() {

        // Removed on the first call, so the offset is measured once and later pre-draws don't
        // reset the translation.
        host.bottomBar.getViewTreeObserver().removeOnPreDrawListener(this);
        // A bar 120 px tall with an offset of 24 gives barOffset 144. Any fraction is truncated.
        host.barOffset = (int) (host.bottomBar.getHeight() + offset);
        host.bottomBar.setTranslationY(host.barOffset);
        // Returning true lets the current frame draw.
        return true;
    }
}
