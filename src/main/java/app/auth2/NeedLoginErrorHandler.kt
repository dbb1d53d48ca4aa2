/*
 * On any error, asks for a new login and fails the token subject with a needLogin error.
 */
package app.auth2

class NeedLoginErrorHandler(
    val repository: TokenStore
) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        repository.authorizationStatusSubject.onNext(
            "needLogin"
        )
        repository.tokenSubject.onError(Throwable("needLogin"))

    }
}
