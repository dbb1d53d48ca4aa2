package app.auth.handlers

/**
 * Handles a UI status of the [LoginPresenter] to notify the view.
 *
 * @suppress
 */
class LoginSsoStatusHandler(val presenter: LoginPresenter) : Function1<String?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(status: String?): Unit {
        // A null or unlisted status is ignored.
        if (status != null) {
            with(presenter) {
                when (status) {
                    "showVerificationCode" -> {
                        view?.let {
                            it.hideLoading()
                            it.showVerificationCode()
                        }
                    }

                    "loginFailed" -> {
                        view?.let {
                            it.hideLoading()
                            it.showLoginFailed()
                        }
                    }

                    "loggedIn" -> {
                        // Success is shown before loading is hidden and the screen finishes.
                        view?.let {
                            it.showLoginSuccess()
                            it.hideLoading()
                            it.onFinish()
                        }
                    }

                    "userMigrateRequired" -> {
                        // Loading stays visible here, and the migration flow is set and its e-mail
                        // code sent even when the view is null.
                        view?.showMigrationRequired()
                        tracker.setFlowType("email_migrate")
                        tracker.resendCode()
                    }

                    "showGenericError" -> {
                        view?.let {
                            it.hideLoading()
                            it.showGenericError()
                        }
                    }
                }
            }
        }
    }
}
