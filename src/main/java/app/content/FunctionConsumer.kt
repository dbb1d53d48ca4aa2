package app.content

import io.reactivex.functions.Consumer

/**
 * Consumer that hands every value to a Kotlin function; the index only names the call site.
 */
class FunctionConsumer<T>(private val index: Int, private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function(value)
    }
}
