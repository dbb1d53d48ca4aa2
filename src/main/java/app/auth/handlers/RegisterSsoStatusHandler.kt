/*
 * Maps each registration status string to calls on the presenter's nullable source. It does
 * nothing for a null status, for a string that no branch matches, or when the source is null.
 * Every matched branch except loggedIn hides loading.
 */
package app.auth.handlers

/**
 * Handles the presenter's status. Notifies the view of alterations in state.
 *
 * @property presenter The registration presenter.
 * @suppress
 */
class RegisterSsoStatusHandler(val presenter: FixturesHolder) : Function1<String?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(status: String?): Unit {
        // A null status skips every branch.
        if (status != null) {
            with(presenter) {
                when (status) {
                    "showVerificationCode" -> {
                        source?.let {
                            it.hideLoading()
                            it.showVerificationCode()
                        }
                    }

                    "loggedIn" -> {
                        // Only onFinish runs here, and loading is left as it is.
                        source?.onFinish()
                    }

                    "accountAlreadyExists" -> {
                        source?.let {
                            it.hideLoading()
                            it.showAccountAlreadyExists()
                        }
                    }

                    "showVerificationCodeError" -> {
                        source?.let {
                            it.hideLoading()
                            it.showVerificationCodeError()
                        }
                    }

                    "showGenericError" -> {
                        // Unlike the other error branches, no message is shown here; the inputs
                        // are only cleared and loading hidden.
                        source?.let {
                            it.clearInputs()
                            it.hideLoading()
                        }
                    }
                }
            }
        }
    }
}
