/*
 * Drives the stories screen's collapsing header from the AppBarLayout offset. It fades the
 * buttons, header image, top bar and the activity's stories bar by how far the bar has collapsed,
 * and moves the header at half speed. Story playback pauses whenever the bar is not fully
 * expanded.
 */
package uk.co.wellera.ui.news.news_stories;

import android.animation.AnimatorSet;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.StoryProgressController;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final StoryFragment storiesFragment;

    public AppBarOffsetListener(StoryFragment storiesFragment) {
        this.storiesFragment = storiesFragment;
    }
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int headerPortion = appBarLayout.getTotalScrollRange() / 2;
        int topBarPortion = appBarLayout.getTotalScrollRange() /4;

        // offset runs from 0 when expanded down to minus the scroll range, and alpha is the
        // collapsed fraction. Example with range 400 and offset -200: alpha is 0.5, alpha2 = 1 -
        // 300/500 = 0.4 and alpha3 = 1 - 400/600 ≈ 0.33, so their larger denominators make them
        // rise more slowly.
        float alpha = 1.0f - ((float)(appBarLayout.getTotalScrollRange() - Math.abs(offset))) / appBarLayout.getTotalScrollRange();
        float alpha2 = 1.0f - ((float)(appBarLayout.getTotalScrollRange() + topBarPortion - Math.abs(offset))) / (appBarLayout.getTotalScrollRange() + topBarPortion);

        float alpha3 = 1.0f - ((float)(appBarLayout.getTotalScrollRange() + headerPortion - Math.abs(offset))) / (appBarLayout.getTotalScrollRange() + headerPortion);

        storiesFragment.settingsButton.setAlpha(alpha);
        storiesFragment.shareButton.setAlpha(alpha);

        // Any collapse at all disables the fragment and pauses the current story's animator; only
        // full expansion resumes playback.
        if(offset < 0) {
            storiesFragment.enabled = false;
            StoryProgressController progress = storiesFragment.gestureHelper.owner.storiesState;
            AnimatorSet animator = progress.getAnimators().get(progress.getCurrentIndex());
            if (animator != null) {
                animator.pause();
            }
        } else {
            storiesFragment.enabled = true;
            storiesFragment.gestureHelper.owner.storiesState.resumeOrStart();
        }
        if (storiesFragment.storyHost != null)
            ((StoriesActivityCallback) storiesFragment.storyHost).activity.storiesBar.setAlpha(1.f - alpha);

        storiesFragment.header.setY(offset / 2);
        storiesFragment.headerImage.setAlpha(1.0f - alpha3);
        // Example with range 400 and topBarHeight 80: an offset of -360 or lower uses alpha, -320
        // or lower uses alpha2, and anything else uses alpha3.
        if(offset <= -(appBarLayout.getTotalScrollRange() - storiesFragment.topBarHeight/2)) {
            storiesFragment.topBarBackground.setAlpha(alpha);
        } else if(offset <= -(appBarLayout.getTotalScrollRange() - storiesFragment.topBarHeight)) {
            storiesFragment.topBarBackground.setAlpha(alpha2);
        } else {
            storiesFragment.topBarBackground.setAlpha(alpha3);
        }

    }
}
