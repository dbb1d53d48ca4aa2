/*
 * Discards every error, for use where a stream's failure needs no reaction.
 */
package app.auth2

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
