package feed

import io.reactivex.functions.Function

/**
 * RxJava Function that calls a Kotlin function; the index only names the call site.
 */
class FunctionAdapter<T : Any, R : Any>(private val index: Int, private val function: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = function(value)
}
