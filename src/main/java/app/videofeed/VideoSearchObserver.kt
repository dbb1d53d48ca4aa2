package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

class VideoSearchObserver(
    private val observer: u5.b_2<VideoSearch>,
) : io.reactivex.p_2<VideoSearch> {
    override fun b(videoSearch: VideoSearch) {
        observer.b(videoSearch)
    }

    /**
     * The disposable is ignored.
     */
    override fun a(d: h4.c) {
    }

    /**
     * Errors and completion pass straight through to the wrapped observer.
     */
    override fun onError(e: Throwable) {
        observer.onError(e)
    }

    override fun onComplete() {
        observer.onComplete()
    }
}
