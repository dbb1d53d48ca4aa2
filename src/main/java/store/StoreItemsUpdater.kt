package store

import android.view.View
import app.content.ContentCache
import io.reactivex.functions.Consumer
import uk.co.wellera.ui.store.StoreFragment

/**
 * Shows the shop's cards once ContentCache.loadStoreItems has kept them: the adapter's list is
 * refilled, the no-content view shows only when there are none, and the spinner hides.
 */
class StoreItemsUpdater(private val fragment: StoreFragment) : Consumer<Unit> {
    override fun accept(done: Unit) {
        val cards = ContentCache.instance2?.storeItems ?: emptyList()
        fragment.adapter?.replaceItems(cards)
        fragment.contentView?.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
        fragment.loadingView?.visibility = View.GONE
    }
}
