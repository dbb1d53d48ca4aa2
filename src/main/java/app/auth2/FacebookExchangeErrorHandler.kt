/*
 * Sends an error from the Facebook token exchange, tagged with its provider, to
 * AuthPresenter.onAuthTokenError.
 */
package app.auth2

class FacebookExchangeErrorHandler(
    private val viewModel: AuthPresenter,
    private val provider: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AuthPresenter.onAuthTokenError(viewModel, provider, error)
    }
}
