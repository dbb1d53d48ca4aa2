/*
 * Acts on token status strings from the token store. An expired refresh token or a token error
 * asks for login and fails the token subject. refreshToken starts a refresh, and validToken emits
 * the current token.
 */
package app.auth2

class TokenEventHandler(
    val repository: TokenStore
) : Function1<String?, Unit> {
    override fun invoke(VALUE: String?) {
        when (VALUE) {
            "refreshTokenExpired" -> {
                repository.authorizationStatusSubject.onNext("needLogin")
                repository.tokenSubject.onError(Throwable("needLogin"))

            }
            "refreshToken" -> {
                repository.refreshToken()
            }
            "validToken" -> {
                // A validToken event with no current token fails the subject with tokenError.
                repository.currentToken?.let {
                    repository.tokenSubject.onNext(it)
                } ?: kotlin.run {
                    repository.tokenSubject.onError(Throwable("tokenError"))
                }
            }
            "tokenError" -> {

                repository.authorizationStatusSubject.onNext(
                    "needLogin"
                )
                repository.tokenSubject.onError(Throwable("needLogin"))

            }
        }
    }
}
