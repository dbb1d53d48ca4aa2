package app.ui

/**
 * Swallows every Throwable, so failures routed here leave no trace.
 */
internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // Errors are ignored
    }
}
