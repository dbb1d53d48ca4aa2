package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class FeedPersister(
    private val sectionId: String,
    private val observer: io.reactivex.m_2<VideoSectionFeed>,
    private val repository: VideoFeedRepository,
) : (VideoSectionFeed) -> Unit {
    override fun invoke(videoSectionFeed: VideoSectionFeed) {
        // The section id is stamped on before emitting so the emitted and saved copies carry it.
        videoSectionFeed.setId(sectionId)
        val emitter = observer as q4.c.a_2<VideoSectionFeed>
        emitter.b(videoSectionFeed)
        // run() executes on the calling thread, so saving finishes before a() is called.
        Thread(
            androidx.browser.trusted.c(24, repository, videoSectionFeed)
        ).run()
        emitter.a()
    }
}
