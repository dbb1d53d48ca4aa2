/*
 * Adapts a two-argument Kotlin lambda to RxJava's BiPredicate; every type value, including unknown
 * ones, calls the same lambda with both arguments.
 */
package app.fensatro.profile

class BiPredicateAdapter(val type: Int, val lambda: (Any?, Any?) -> Boolean): io.reactivex.functions.BiPredicate<Any, Any> {
    override fun test(t1: Any, t2: Any): Boolean {
        return when (type) {
            1 -> lambda.invoke(t1, t2)
            0 -> lambda.invoke(t1, t2)
            else -> lambda.invoke(t1, t2)
        }
    }

}
