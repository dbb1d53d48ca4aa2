package ssocontract

import android.app.Activity
import auth.sso.SsoAuthRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The sign-in actions a login screen asks of the SSO manager: e-mail and password, Google and
 * Facebook, and whether each provider is available.
 */
interface SsoLoginActions {
    fun loginWithEmail(email: String, password: String)

    fun loginWithGoogle(activity: Activity)

    fun loginWithFacebook(activity: Activity)

    fun isGoogleLoginEnabled(): Boolean

    fun isFacebookLoginEnabled(): Boolean

    /** The identity provider the club's configuration names for e-mail sign-in. */
    fun loginRequestInfo(): Observable<SsoAuthRepository.AuthProvider>?

    /** UI messages of the sign-in flows ("needLogin", "showGenericError"). */
    fun errors(): PublishSubject<String>
}
