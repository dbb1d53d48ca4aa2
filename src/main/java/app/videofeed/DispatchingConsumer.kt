package app.videofeed

// Forwards every item to the wrapped callback.
class DispatchingConsumer<T>(
    val index: Int,
    val callback: (T) -> Any?,
) : j4.d_2<T> {
    override fun accept(item: T) {
        // The callback's return value is ignored; index plays no part here.
        callback(item)
    }
}
