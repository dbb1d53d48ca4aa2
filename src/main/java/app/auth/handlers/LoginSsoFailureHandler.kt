package app.auth.handlers

/**
 * Shows a generic error when a request of the login presenter fails.
 *
 * @property presenter The login presenter.
 */
class LoginSsoFailureHandler(val presenter: LoginPresenter) : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(t: Throwable?): Unit {
        // Unlike LoginSsoErrorHandler, loading is not hidden here.
        presenter.view?.showGenericError()
    }
}
