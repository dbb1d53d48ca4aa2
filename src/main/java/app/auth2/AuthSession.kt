/*
 * Holds a token store, an optional SSO repository and a network error handler that reports HTTP
 * failures on the given status subject.
 */
package app.auth2

import android.content.Context
import auth.sso.SsoAuthRepository
import io.reactivex.subjects.PublishSubject

class AuthSession(
    context: Context,
    val repository: TokenStore,
    authorizationStatusPublishSubject: PublishSubject<String> ,
    val session: SsoAuthRepository?
) :
    SessionChecker(context) {


    val networkErrorHandler = NetworkErrorHandler(authorizationStatusPublishSubject)
}
