/*
 * Relays loadSection's concatenated stored and fetched sections into its ReplaySubject. Items and
 * completion pass straight through, while errors reach the subject only when it has observers.
 */
package app.videofeed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class FeedObserver(
    private val observer: Subject<VideoSectionFeed>,
) : Observer<VideoSectionFeed> {

    /**
     * The Disposable is not kept, so the upstream subscription cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(videoSectionFeed: VideoSectionFeed) {
        observer.onNext(videoSectionFeed)
    }

    override fun onError(e: Throwable) {
        // An error is forwarded only while the subject has observers; otherwise it is dropped.
        if (observer.hasObservers()) {
            observer.onError(e)
        }
    }

    override fun onComplete() {
        observer.onComplete()
    }
}
