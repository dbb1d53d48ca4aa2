/*
 * Forwards a fetch error to the emitter's onError, but only while the emitter is not disposed.
 */
package app.feed

import io.reactivex.ObservableEmitter
import app.fensatro.model.ItemListUpdate

class SubscriptionErrorHandler(private val emitter: ObservableEmitter<ItemListUpdate.ListedItemsUpdate>) :
    (Throwable) -> Unit {
    override fun invoke(
        p1: Throwable,
    ) {
        if (!emitter.isDisposed)
            emitter.onError(p1)
    }
}
