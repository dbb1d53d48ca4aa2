/*
 * Adapts a Kotlin function to an RxJava Consumer. Whether kind is 0, 1 or any other value, the
 * received value is passed unchanged to consumer.
 */
package app.garremex

import uk.co.wellera.ui.match_centre.GarremexActivity
import uk.co.wellera.ui.store.StoreFragment
import explorer.ExplorerFragment
import io.reactivex.functions.Consumer

class ForwardingConsumer<T>(val kind: Int, val consumer: Function1<T?, Unit>) : Consumer<T> {
    override fun accept(t: T?) {
        when (kind) {
            0 -> {
                GarremexActivity.NO_VALUE
                consumer(t)
            }
            1 -> {
                ExplorerFragment.DEFAULT_INDEX
                consumer(t)
            }
            else -> {
                StoreFragment.initialIndex
                consumer(t)
            }
        }
    }
}
