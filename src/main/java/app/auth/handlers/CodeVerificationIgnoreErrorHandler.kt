package app.auth.handlers

/**
 * Ignores errors.
 *
 * @suppress
 */
object CodeVerificationIgnoreErrorHandler : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(error: Throwable?): Unit {
    }
}
