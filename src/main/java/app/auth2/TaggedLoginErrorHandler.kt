/*
 * Passes a non-null error, together with the tag fixed at construction, to
 * LoginViewModel.handleAuthError.
 */
package app.auth2

class TaggedLoginErrorHandler(private val presenter: LoginViewModel, private val tag: String): Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) = Unit
        .also {
            LoginViewModel.handleAuthError(presenter, tag, p1!!)
        }
}
