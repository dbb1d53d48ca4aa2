package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class FeedObserver(
    private val observer: u5.b_2<VideoSectionFeed>,
) : io.reactivex.p_2<VideoSectionFeed> {

    override fun a(d: h4.c) {
    }

    /**
     * Each feed, stored or fetched, is passed through as it arrives.
     */
    override fun b(videoSectionFeed: VideoSectionFeed) {
        observer.b(videoSectionFeed)
    }

    override fun onError(e: Throwable) {
        // An error is forwarded only when p() is true; otherwise it is dropped.
        if (observer.p()) {
            observer.onError(e)
        }
    }

    override fun onComplete() {
        observer.onComplete()
    }
}
