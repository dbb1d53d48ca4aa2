package store

import android.view.View
import io.reactivex.functions.Consumer
import uk.co.wellera.ui.store.StoreFragment

/**
 * A failed shop load (offline, feed error) shows the no-content view and hides the spinner.
 */
class StoreErrorHandler(private val fragment: StoreFragment) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.contentView?.visibility = View.VISIBLE
        fragment.loadingView?.visibility = View.GONE
    }
}
