/*
 * Adapts an RxJava Consumer to a stored target: methodId 0 to 4 calls target as a one-argument
 * function with the item, and any other id calls onComplete on it as an ObservableEmitter,
 * ignoring the item.
 */
package app.garvono

import io.reactivex.functions.Consumer
import java.io.Serializable

class ConsumerDelegate(val target: Any, val methodId : Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        when(methodId) {
            0 -> (target as (Any) -> Unit)(t)
            1 -> (target as (Any) -> Unit)(t)
            2 -> (target as (Any) -> Unit)(t)
            3 -> (target as (Any) -> Unit)(t)
            4 -> (target as (Any) -> Unit)(t)
            else -> (target as io.reactivex.ObservableEmitter<*>).onComplete()
        }
    }
}
