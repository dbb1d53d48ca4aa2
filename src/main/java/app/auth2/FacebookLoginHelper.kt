/*
 * Bridges Facebook SDK login into RxJava. Access tokens arrive on tokenSubject, and a cancelled or
 * failed login ends the current subject with an error. Construction registers the callback and
 * starts token tracking.
 */
package app.auth2

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.subjects.PublishSubject

class FacebookLoginHelper {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * This is a var because each cancel or error replaces it, so after a failure subscribers must
     * read it again to get the new subject.
     */
    var tokenSubject: PublishSubject<String> = PublishSubject.create<String>()
    val permissions = listOf("openid", "public_profile")

    init {
        val callback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
            }

            override fun onCancel() {
                val failed = tokenSubject
                // The fresh subject is installed before the error is sent, so code reacting to
                // onError already finds a usable subject.
                tokenSubject = PublishSubject.create<String>()
                failed.onError(Throwable("error"))
            }

            override fun onError(exception: FacebookException) {
                val failed = tokenSubject
                tokenSubject = PublishSubject.create<String>()
                failed.onError(Throwable("error"))
            }
        }

        // The token is delivered through the tracker rather than the login callback
        val tokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?
            ) {
                // Only a non-null current token is emitted, so a change to no token emits nothing.
                currentAccessToken?.token?.let { token ->
                    tokenSubject.onNext(token)
                }
            }
        }

        LoginManager.getInstance().registerCallback(callbackManager, callback)
        tokenTracker.startTracking()
    }

    companion object {
        @Volatile
        var instance: FacebookLoginHelper? = null
    }
}
