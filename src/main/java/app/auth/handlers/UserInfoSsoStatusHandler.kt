package app.auth.handlers

/**
 * Handles a UI status of the [UserInfoSsoPresenter] to notify the view.
 *
 * @property presenter The user info presenter.
 * @suppress
 */
class UserInfoSsoStatusHandler(val presenter: UserInfoSsoPresenter) : Function1<String?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(status: String?): Unit {
        // Only "showGenericError" is acted on; every other status, including null, is ignored.
        if (status == "showGenericError") {
            presenter.view?.let {
                it.hideLoading()
                it.showGenericError()
            }
        }
    }
}
