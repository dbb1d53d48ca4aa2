package app.videofeed

import io.reactivex.functions.Consumer

// Forwards every item to the wrapped callback.
class DispatchingConsumer<T>(
    val index: Int,
    val callback: (T) -> Any?,
) : Consumer<T> {
    override fun accept(item: T) {
        // The callback's return value is ignored; index plays no part here.
        callback(item)
    }
}
