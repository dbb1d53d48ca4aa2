/*
 * Error callback that swallows every throwable without logging or publishing anything.
 */
package app.auth2

object IgnoreErrorHandler2 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {

    }
}
