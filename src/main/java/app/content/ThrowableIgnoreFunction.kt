/*
 * Accepts any error and does nothing with it, so the error is swallowed.
 */
package app.content

object ThrowableIgnoreFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Empty block
    }
}
