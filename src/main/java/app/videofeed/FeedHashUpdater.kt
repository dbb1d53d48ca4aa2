/*
 * Serves as a map step in loadSection that records the stored section's hashCode as the
 * repository's feedHash, which ContentSource compares with 1, and passes the feed through
 * unchanged.
 */
package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class FeedHashUpdater(
    private val repository: VideoFeedRepository,
) : (VideoSectionFeed) -> VideoSectionFeed {
    override fun invoke(contentFeed: VideoSectionFeed): VideoSectionFeed {
        repository.feedHash = contentFeed.hashCode()
        return contentFeed
    }
}
