package app.auth2

import android.content.Context
import auth.sso.SsoAuthRepository

class AuthSession(
    context: Context,
    val repository: TokenStore,
    authorizationStatusPublishSubject: u5.b_2<String> ,
    val session: SsoAuthRepository?
) :
    LoginSsoPresenter(context) {


    /**
     * Network errors in this session are published on the authorization status stream.
     */
    val networkErrorHandler = NetworkErrorHandler(authorizationStatusPublishSubject)
}
