package app.auth.handlers

/**
 * Ignores errors.
 *
 * @suppress
 */
object IgnoreErrorHandler : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(error: Throwable?): Unit {
    }
}
