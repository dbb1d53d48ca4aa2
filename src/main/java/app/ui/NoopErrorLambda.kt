/*
 * Error callback that takes any Throwable and does nothing with it, returning Unit.
 */
package app.ui

object NoopErrorLambda : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit =
        Unit

}
