package app.auth.handlers

/**
 * Hides loading and shows a generic error when a request of the login presenter fails.
 *
 * @param presenter The login presenter.
 * @suppress
 */
class LoginSsoErrorHandler(val presenter: LoginPresenter) : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(error: Throwable?): Unit {
        // The error is not inspected; every failure gives the same generic error.
        presenter.view?.let {
            it.hideLoading()
            it.showGenericError()
        }
    }
}
