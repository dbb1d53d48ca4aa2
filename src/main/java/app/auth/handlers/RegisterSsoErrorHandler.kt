package app.auth.handlers

/**
 * Clears the inputs and hides loading when a request of the registration presenter fails.
 *
 * @property presenter The registration presenter.
 * @suppress
 */
class RegisterSsoErrorHandler(val presenter: FixturesHolder) : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(e: Throwable?): Unit {
        // Same outcome as the "showGenericError" status: inputs cleared, loading hidden.
        presenter.source?.let {
            it.clearInputs()
            it.hideLoading()
        }
    }
}
