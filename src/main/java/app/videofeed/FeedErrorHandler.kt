/*
 * Serves as the error callback for ContentSource's video-section request: whatever the throwable
 * is, it reports "feed_error" through Analytics on the emitter and does not pass the throwable on.
 */
package app.videofeed

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

import listeners.Analytics

class FeedErrorHandler(
    private val observer: ObservableEmitter<VideoSectionFeed>,
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        observer.let {
            // Reported only while the emitter is not disposed.
            if (!it.isDisposed) Analytics.emitError("feed_error", it)
        }
    }
}
