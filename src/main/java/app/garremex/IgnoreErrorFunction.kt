package app.garremex

/**
 * An error handler that accepts any Throwable and does nothing.
 */
object IgnoreErrorFunction : Function1<Throwable, Unit>{
    override fun invoke(p1: Throwable) {}
}
