/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package app.peltavio.adapter

object ThrowableIgnoredLambda : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
    }
}
