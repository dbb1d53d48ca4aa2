/*
 * Forwards a non-null error to LoginViewModel.handleAuthError with an empty tag.
 */
package app.auth2

class LoginErrorHandler2(private val presenter: LoginViewModel): Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) = Unit
        .also {
            LoginViewModel.handleAuthError(presenter, "", p1!!)
        }
}
