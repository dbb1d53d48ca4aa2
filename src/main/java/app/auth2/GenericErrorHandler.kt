/*
 * Maps any error to showGenericError on errorSubject, ignoring the error's details.
 */
package app.auth2

class GenericErrorHandler(private val viewModel: SsoAuthManager) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorSubject.onNext("showGenericError")
    }
}
