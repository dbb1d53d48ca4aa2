/*
 * Forwards a token-exchange error, tagged with its token source, to
 * AuthPresenter.onAuthTokenError.
 */
package app.auth2

class ExchangeErrorHandler(
    private val viewModel: AuthPresenter,
    private val tokenSource: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AuthPresenter.onAuthTokenError(viewModel, tokenSource, error)
    }
}
