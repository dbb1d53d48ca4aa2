/*
 * Serves as the success callback for ContentSource's section request: it stamps the feed, emits
 * it, saves it to the video section table on the calling thread, then completes.
 */
package app.videofeed

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class FeedPersister(
    private val sectionId: String,
    private val observer: ObservableEmitter<VideoSectionFeed>,
    private val repository: VideoFeedRepository,
) : (VideoSectionFeed) -> Unit {
    override fun invoke(videoSectionFeed: VideoSectionFeed) {
        // The saved row gets the same section id that loadSection passes to findById.
        videoSectionFeed.setId(sectionId)
        val emitter = observer
        emitter.onNext(videoSectionFeed)
        // run() executes on the calling thread, so saving finishes before onComplete is called.
        Thread {
            repository.database?.videoSectionDao()?.insert(videoSectionFeed)
        }.run()
        emitter.onComplete()
    }
}
