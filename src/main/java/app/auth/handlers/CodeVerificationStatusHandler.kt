/*
 * Turns a status string into calls on the nullable controller of the given PresenterHolder, and
 * reads that controller afresh on every invocation. A null status, a string that no branch
 * matches, or a null controller leaves the screen untouched. Every matched branch except loggedIn
 * calls hideLoading, so these statuses are how the screen leaves its loading state.
 */
package app.auth.handlers

/**
 * Handles a UI status of the code screen's model ([PresenterHolder]) to notify the screen.
 *
 * @suppress
 */
class CodeVerificationStatusHandler(val presenter: PresenterHolder) : Function1<String?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(status: String?): Unit {
        // A null status is ignored rather than treated as an error, so no branch runs.
        if (status != null) {
            with(presenter) {
                when (status) {
                    "showVerificationCode" -> {
                        // Clears any earlier code entry before hiding loading, so the screen
                        // starts with an empty field.
                        controller?.let {
                            it.clearCodeInput()
                            it.hideLoading()
                        }
                    }

                    "wrongVerificationCodeInserted" -> {
                        // The input is cleared before the error is shown, so a rejected code
                        // leaves an empty field together with the wrong-code message.
                        controller?.let {
                            it.hideLoading()
                            it.clearCodeInput()
                            it.showWrongCodeError()
                        }
                    }

                    "accountNotFound" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showAccountNotFound()
                        }
                    }

                    "accountAlreadyExists" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showAccountAlreadyExists()
                        }
                    }

                    "loggedIn" -> {
                        // Only onFinish is called here, and loading is not hidden in this branch.
                        controller?.onFinish()
                    }

                    "verificationCodeExpired" -> {
                        // After loading is hidden, showCodeExpired and then showCodeExpiredError
                        // both run, in that order.
                        controller?.let {
                            it.hideLoading()
                            it.showCodeExpired()
                            it.showCodeExpiredError()
                        }
                    }

                    "showSetNewPasswordAlertDialog" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showSetNewPasswordDialog()
                        }
                    }

                    "showSetNewOrExistingPasswordAlertDialog" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showSetNewOrExistingPasswordDialog()
                        }
                    }

                    "showGenericError" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showGenericError()
                        }
                    }

                    "tooManyRequestsAttempted" -> {
                        controller?.let {
                            it.hideLoading()
                            it.showTooManyRequests()
                        }
                    }
                }
            }
        }
    }
}
