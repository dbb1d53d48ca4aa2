package app.auth2

import auth.sso.SsoAuthRepository.AuthProvider

class VerificationCodeRequiredPredicate(
    private val viewModel: AuthPresenter,
    private val verificationCode: String
) : (AuthProvider) -> Boolean {

    /**
     * Only Fensatro with an empty code returns false, after asking for a code; every other case
     * passes.
     */
    override fun invoke(provider: AuthProvider): Boolean {
        return when {
            provider == AuthProvider.Fensatro && verificationCode.isEmpty() -> {
                viewModel.authorizationStatusSubject.onNext("askForVerificationCode")
                false
            }
            else -> true
        }
    }
}
