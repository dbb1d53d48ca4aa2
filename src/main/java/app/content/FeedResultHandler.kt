package app.content

import io.reactivex.ObservableEmitter

/**
 * Hands each list of feed items to the screen's emitter; the stream stays open for the next one.
 */
class FeedResultHandler(
    private val emitter: ObservableEmitter<Any?>,
    private val presenter: FeedPresenter
) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        emitter.onNext(items!!)
    }
}
