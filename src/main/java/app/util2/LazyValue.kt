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

    /**
     * The held value, made from [arg] by the creator on the first call; later calls return it
     * whatever they pass.
     */
    fun getInstance(arg: A): T {
        value?.let { return it }
        return synchronized(this) {
            value ?: initializer!!(arg).also {
                value = it
                initializer = null
            }
        }
    }
}
