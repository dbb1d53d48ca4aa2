package app.util2

/**
 * Holds a creator until a value is set.
 */
open class LazyValue<T, A>(creator: (A) -> T) {
    /**
     * Volatile so a value written on one thread is seen on others.
     */
    @Volatile
    var value: T? = null
    var initializer: ((A) -> T)? = creator

}
