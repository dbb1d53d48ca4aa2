package app.auth2

class ExchangeErrorHandler(
    private val viewModel: AuthPresenter,
    private val tokenSource: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors are reported under the token source given at construction.
        viewModel.onAuthTokenError(tokenSource, error)
    }
}
