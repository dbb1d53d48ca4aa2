/*
 * Backs the login screen by checking whether Google or Facebook sign-in is configured and by
 * turning token results and failures into status strings on authorizationStatusPublishSubject.
 * AuthStatusHandler2 maps these strings to UI states. A provider is available only when an SDK
 * check through loginConfig's api succeeds and the session's meta configuration lists that
 * provider. A null loginConfig disables both providers.
 */
package app.auth2

import android.content.Context
import analytics.FensatroEventTracker
import auth.sso.SsoAuthRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class LoginViewModel(
    context: Context,
    val authorizationStatusPublishSubject: PublishSubject<String> ,
    val uiStatusPublishSubject: PublishSubject<String>,
    val session: SsoAuthRepository?,
    val loginConfig:PipelineFactory?
) : SessionChecker(context) {

    var signInState: GoogleSignInHelper?=null

    var signInHelper: FacebookLoginHelper?=null

    val context4 = context

    val authCallback =NetworkErrorHandler(authorizationStatusPublishSubject)

    val disposables =CompositeDisposable()

    /**
     * Returns true only when checkGoogle returns non-null, which sets both SDK flags, and the
     * identity providers include "google". A missing api, session or feed yields false.
     */
    fun isGoogleLoginAvailable():Boolean{
        var result=false
      loginConfig?.let {
          var booleanUid_SSO=false
          var booleanServer_Client_id_SSO=false
          it.api?.let { sdk->
              sdk.checkGoogle()?.let {
                  booleanUid_SSO=true
              }
              sdk.checkGoogle()?.let {
                  booleanServer_Client_id_SSO=true
              }
          }

          var metaInfo_googleLogin=it.session?.metaconfigFeed?.identity_providers?.contains("google")?:false

          if(booleanUid_SSO && metaInfo_googleLogin &&booleanServer_Client_id_SSO){
              //Config is ok
              result=true
          }
      }
        return result
    }

    /**
     * Follows the same rule as Google with a single SDK check: checkFacebook must return non-null
     * and the providers must include "facebook".
     */
    fun isFacebookLoginAvailable():Boolean{
        var result=false
        loginConfig?.let {
            var booleanFaceboolNumber_SSO=false
            it.api?.let { sdk->
                sdk.checkFacebook()?.let {
                    booleanFaceboolNumber_SSO=true
                }
            }

            var metaInfo_facebookLogin=it.session?.metaconfigFeed?.identity_providers?.contains("facebook")?:false

            if(booleanFaceboolNumber_SSO && metaInfo_facebookLogin){
                //Config is ok
                result=true
            }
        }
        return result
    }



    companion object{
        @JvmStatic
        fun publishAuthTokenStatus(viewModel: LoginViewModel,
                                   t: AuthToken?) {
            // A null token and a token without a uid both count as a failed token request.
            viewModel.authorizationStatusPublishSubject.onNext(
                if (t?.uid == null)
                    "onErrorAuthTokenRequest"
                else "onSuccessAuthTokenRequest"
            )
        }

        @JvmStatic
         fun handleAuthError(viewModel: LoginViewModel,
                             logingtoken: String?, t: Throwable) {
             // A failure whose message contains "closed" is dropped with no status, tracking or
             // log, for example "Stream closed". The match is case-sensitive. A null message takes
             // the error path.
             val isProbablyCanceled = t.message?.contains("closed",false)
             if(isProbablyCanceled==true){
                 return

             }else{
                 viewModel.authorizationStatusPublishSubject.onNext("onErrorAuthTokenRequest")
                 FensatroEventTracker.instance.logLoginError(
                     logingtoken, t.message)
                 AppLogger.log("onErrorAuthTokenRequest  " + t.message)
             }

        }
    }
}
