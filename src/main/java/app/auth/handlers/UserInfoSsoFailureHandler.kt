package app.auth.handlers

/**
 * Hide loading indicator and display an appropriate error message when a request fails.
 *
 * @property presenter The user info presenter.
 * @suppress
 */
class UserInfoSsoFailureHandler(val presenter: UserInfoSsoPresenter) : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(t: Throwable?): Unit {
        // The error is not inspected; any failure gets the same generic message.
        presenter.view?.let {
            it.hideLoading()
            it.showGenericError()
        }

        presenter.view?.hideLoading()
    }
}
