/*
 * Maps authorization status strings to UI status strings on the login view model's UI subject. A
 * required migration passes through unchanged, a token success becomes loggedIn and a token error
 * becomes loginFailed.
 */
package app.auth2

class AuthStatusHandler2(val loginViewModel: LoginViewModel) : Function1<String?, Unit> {

    override fun invoke(VALUE: String?) {

        // Any other value, including null, publishes nothing.
        when (VALUE) {
            "userMigrateRequired" -> {

                loginViewModel.uiStatusPublishSubject.onNext("userMigrateRequired")
            }

            "onSuccessAuthTokenRequest" -> {
                loginViewModel.uiStatusPublishSubject.onNext("loggedIn")
            }

            "onErrorAuthTokenRequest" -> {
                loginViewModel.uiStatusPublishSubject.onNext("loginFailed")
            }
        }
    }

}
