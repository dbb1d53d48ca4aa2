package app.content

import io.reactivex.ObservableEmitter

/**
 * Refills the shared list with the observed listings, hands it on and completes.
 */
class ListingsResultHandler(
    private val emitter: ObservableEmitter<Any?>,
    private val list: ArrayList<Any?>
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        list.clear()
        list.addAll(items)
        emitter.onNext(list)
        emitter.onComplete()
    }
}
