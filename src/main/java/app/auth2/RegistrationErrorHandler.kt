/*
 * Maps any registration error to showGenericError on uiStatusSubject, ignoring its details.
 */
package app.auth2

class RegistrationErrorHandler(private val viewModel: AuthPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.uiStatusSubject.onNext("showGenericError")
    }
}
