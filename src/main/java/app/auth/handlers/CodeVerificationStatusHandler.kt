package app.auth.handlers

/**
 * Handles a UI status of the [CodeVerificationPresenter] to notify the view.
 *
 * @suppress
 */
class CodeVerificationStatusHandler(val presenter: CodeVerificationPresenter) : Function1<String?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(status: String?): Unit {
        // A null or unlisted status does nothing, and nothing happens while the presenter has no
        // view.
        if (status != null) {
            with(presenter) {
                when (status) {
                    "showVerificationCode" -> {
                        view?.let {
                            it.clearCodeInput()
                            it.hideLoading()
                        }
                    }

                    "wrongVerificationCodeInserted" -> {
                        view?.let {
                            it.hideLoading()
                            it.clearCodeInput()
                            it.showWrongCodeError()
                        }
                    }

                    "accountNotFound" -> {
                        view?.let {
                            it.hideLoading()
                            it.showAccountNotFound()
                        }
                    }

                    "accountAlreadyExists" -> {
                        view?.let {
                            it.hideLoading()
                            it.showAccountAlreadyExists()
                        }
                    }

                    "loggedIn" -> {
                        // onFinish is called without hiding loading first.
                        view?.onFinish()
                    }

                    "verificationCodeExpired" -> {
                        // Both the expired-code state and its error message are shown.
                        view?.let {
                            it.hideLoading()
                            it.showCodeExpired()
                            it.showCodeExpiredError()
                        }
                    }

                    "showSetNewPasswordAlertDialog" -> {
                        view?.let {
                            it.hideLoading()
                            it.showSetNewPasswordDialog()
                        }
                    }

                    "showSetNewOrExistingPasswordAlertDialog" -> {
                        view?.let {
                            it.hideLoading()
                            it.showSetNewOrExistingPasswordDialog()
                        }
                    }

                    "showGenericError" -> {
                        view?.let {
                            it.hideLoading()
                            it.showGenericError()
                        }
                    }

                    "tooManyRequestsAttempted" -> {
                        view?.let {
                            it.hideLoading()
                            it.showTooManyRequests()
                        }
                    }
                }
            }
        }
    }
}
