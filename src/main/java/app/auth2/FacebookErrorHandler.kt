/*
 * Sends a Facebook login error to LoginViewModel.handleAuthError for its view model.
 */
package app.auth2

class FacebookErrorHandler(private val viewModel: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LoginViewModel.handleAuthError(viewModel, "", error)
    }
}
