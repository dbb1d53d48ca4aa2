/*
 * Serves as an error callback that accepts any Throwable, discards it and returns Unit.
 */
package app.ui

object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit =

        Unit

}
