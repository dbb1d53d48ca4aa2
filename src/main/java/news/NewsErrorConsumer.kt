package news

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * A timeline that cannot be loaded ends the latest feed with the items gathered so far (none when
 * nothing was loaded), so the screen stops waiting and shows its empty state.
 */
class NewsErrorConsumer(
    private val emitter: ObservableEmitter<Any>,
    private val items: List<Any>,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        emitter.onNext(items)
        emitter.onComplete()
    }
}
