/*
 * Forwards each search result, error and completion straight to the subject. Unlike FeedObserver,
 * it passes errors on whether or not the subject has observers, and it ignores the Disposable.
 */
package app.videofeed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

class VideoSearchObserver(
    private val observer: Subject<VideoSearch>,
) : Observer<VideoSearch> {
    override fun onNext(videoSearch: VideoSearch) {
        observer.onNext(videoSearch)
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        observer.onError(e)
    }

    override fun onComplete() {
        observer.onComplete()
    }
}
