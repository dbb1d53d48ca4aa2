package app.content

import io.reactivex.ObservableEmitter

/**
 * Refills the shared list with each observed predictions list and hands it on; completion comes
 * from the source.
 */
class PredictionsResultHandler(
    private val list: ArrayList<Any?>,
    private val presenter: PredictionsPresenter,
    private val emitter: ObservableEmitter<Any?>
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        list.clear()
        list.addAll(items)
        emitter.onNext(list)
    }
}
