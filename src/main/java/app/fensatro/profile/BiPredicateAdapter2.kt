package app.fensatro.profile

import io.reactivex.functions.BiPredicate

/** Adapts a two-argument function that returns a Boolean to [BiPredicate]. */
class BiPredicateAdapter2(
    val mode: Int,
    val function: Function2<*, *, *>
) : BiPredicate<Any, Any> {
    /**
     * Every mode casts the result to Boolean; any other result throws ClassCastException.
     */
    override fun test(t: Any, u: Any): Boolean = when (mode) {
        0    -> (function as (Any?, Any?) -> Any?).invoke(t, u) as Boolean

        else -> (function as (Any?, Any?) -> Any?).invoke(t, u) as Boolean
    }
}
