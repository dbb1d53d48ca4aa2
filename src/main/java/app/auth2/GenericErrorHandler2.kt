/*
 * Reports any throwable to the login UI as a generic error, whatever its type.
 */
package app.auth2

class GenericErrorHandler2(val loginViewModel: LoginViewModel) : Function1<Throwable, Unit> {

    override fun invoke(t: Throwable) {
        loginViewModel.uiStatusPublishSubject.onNext("showGenericError")

    }

}
