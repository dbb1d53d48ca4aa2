/*
 * Reports a login error, tagged with its provider name, to AuthPresenter.onAuthTokenError.
 */
package app.auth2

class LoginErrorHandler(
    private val viewModel: AuthPresenter,
    private val provider: String
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AuthPresenter.onAuthTokenError(viewModel, provider, error)
    }
}
