package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

import listeners.Analytics

class FeedErrorHandler(
    private val observer: io.reactivex.m_2<VideoSectionFeed>,
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        (observer as q4.c.a_2<VideoSectionFeed>).let {
            // Reported only while h() is false.
            if (!it.h()) Analytics.notifyError("feed_error", it)
        }
    }
}
