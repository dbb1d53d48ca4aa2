package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class PollListErrorHandler(
    val emitter: io.reactivex.ObservableEmitter<List<PollEntity>>,

    ) : (Any?) -> Unit {
    /**
     * A non-Throwable argument throws ClassCastException. The error is passed on only while
     * emitter.isDisposed() is false.
     */
    override fun invoke(arg0: Any?) {
        val e = arg0 as Throwable
        if (!emitter.isDisposed()) {
            emitter.onError(e)
        }
    }
}
