package app.fensatro.profile

import io.reactivex.functions.Consumer

/** [Consumer] that passes each accepted value to [function]. */
class ConsumerAdapter(
    val mode: Int,
    val function: Function1<*, *>
) : Consumer<Any?> {
    /**
     * Every mode calls function with the value, and its result is discarded.
     */
    override fun accept(value: Any?) {
        when (mode) {
            in 0..28 -> (function as (Any?) -> Any?)(value)

            else -> (function as (Any?) -> Any?)(value)
        }
    }
}
