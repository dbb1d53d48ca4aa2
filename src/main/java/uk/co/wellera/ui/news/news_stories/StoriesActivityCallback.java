package uk.co.wellera.ui.news.news_stories;

/**
 * Lets StoryFragment reach NewsStoriesActivity; AppBarOffsetListener casts storyHost to this
 * type to reach activity.
 */
public final class StoriesActivityCallback implements StoryFragment.StoryHost {
    public final NewsStoriesActivity activity;

    public StoriesActivityCallback(NewsStoriesActivity activity) {
        this.activity = activity;
    }
}
