package app.auth.handlers

/**
 * Hides loading and shows a generic error when a request of the user info presenter fails.
 *
 * @property presenter The user info presenter.
 * @suppress
 */
class UserInfoSsoErrorHandler(val presenter: UserInfoSsoPresenter) : Function1<Throwable?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(e: Throwable?): Unit {
        // Any throwable, including null, leads to the same generic error.
        presenter.view?.let {
            it.hideLoading()
            it.showGenericError()
        }
    }
}
