/*
 * Error handler that accepts any Throwable and does nothing with it.
 */
package app.fensatro.profile

object IgnoreErrorHandler: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Unit
    }

}
