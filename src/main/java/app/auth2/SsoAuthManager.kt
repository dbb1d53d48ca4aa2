package app.auth2

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.util.Pair
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

import analyticsconfig.AnalyticsConfig
import ccaevents.CcaEvents
import ccatracker.CcaTracker
import firebasetracker.FirebaseTracker
import googleconfig.GoogleConfig
import preferences.Preferences
import session.AuthFacebook
import ssoapi.SsoApi
import ssocontract.SsoActivityCallbacks
import ssocontract.SsoLoginActions
import ssocontract.SsoRegisterActions
import ssocontract.SsoUserActions
import ssomodel.RegisterData

/**
 * Single entry point that delegates the login, registration, token and user-session actions to the
 * lateinit collaborators. Those must be assigned before any action or callback is called.
 */
open class SsoAuthManager(context: Context) : SsoManagerBase(context), SsoLoginActions, SsoRegisterActions,
    SsoUserActions, SsoActivityCallbacks {
    lateinit var ssoLogin: LoginViewModel
    lateinit var ssoRegister: AuthPresenter
    lateinit var ssoToken: TokenStore
    lateinit var ssoUser: AuthSession
    /**
     * Remains null until a caller assigns it.
     */
    var ssoCallbacks: SsoCallbacks? = null
    var requestProvider: SsoRequestProvider? = null
    val context: Context = context
    val verificationCodeSubject = u5.b_2<String>()
    val errorSubject = u5.b_2<String>()

    private fun userInfoToJson(info: UserInfo): String {
        // The JSON is used to compare profiles in userInfo.
        val json = Gson().toJson(info)
        Log.d("aaa", "tesxt parse $json")
        return json
    }

    fun getAuthToken(): io.reactivex.l_2<AuthToken>? {
        return ssoToken.authToken()
    }

    /**
     * Base implementation with no Facebook token. Subclasses can override it so that clearSession
     * also clears AuthFacebook.
     */
    open fun getFacebookToken(): AuthFacebook? {
        return null
    }

    fun logout() {
        Log.d("aaa", "logout")
        val login = ssoLogin
        val client: GoogleSignInClient? = login.googleHelper?.client
        client?.signOut()
        if (login.facebookHelper != null) {
            LoginManager.getInstance().logOut()
        }
        // The Google and Facebook sign-outs run before the local session is cleared. The Google
        // client exists only after loginWithGoogle has stored it on the helper.
        clearSession()
        val flags = AnalyticsConfig.flags
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            CcaEvents.fill(data, "users", "account", "logout")
            CcaTracker.instance?.send(data)
        }
        if (flags.firebaseEnabled) {
            // The name has no spaces, so the replace leaves "users_logout_account" unchanged.
            val eventName = "users_logout_account".replace(" ".toRegex(), "_")
            FirebaseTracker.analytics?.logEvent(eventName, null)
        }
    }

    fun syncUserId() {
        val ctx = appContext
        var id = Preferences.getString(ctx, "user_id")
        val uuid = Preferences.getString(ctx, "user_uuid")
        // "none_1@" is the sentinel that clearSession writes for a missing value. The analytics id
        // falls back to user_uuid; if both are unset it becomes "", and user_uuid is reset to ""
        // as well.
        if (id == "none_1@") {
            if (uuid != "none_1@") {
                id = uuid
            } else {
                id = ""
                Preferences.putString(ctx, "user_uuid", "")
            }
        }
        if (AnalyticsConfig.flags.firebaseEnabled) {
            FirebaseTracker.analytics?.setUserId(id)
        }
    }

    fun clearSession() {
        val ctx = appContext
        // Each key is set to the sentinel rather than removed, because syncUserId tests for
        // "none_1@" to detect a logged-out user.
        Preferences.putString(ctx, "logged_in", "none_1@")
        Preferences.putString(ctx, "username", "none_1@")
        Preferences.putString(ctx, "user_id", "none_1@")
        Preferences.putString(ctx, "ext_acc_ticketing", "none_1@")
        // In this class getFacebookToken always returns null, so AuthFacebook.clear runs only when
        // a subclass overrides it.
        if (getFacebookToken() != null) {
            AuthFacebook.clear(context)
        }
        // Runs after user_id is reset, so analytics receives the uuid fallback or "" instead of
        // the old id.
        syncUserId()
    }

    override fun errors(): u5.b_2<String> {
        return errorSubject
    }

    override fun setFlowType(type: String) {
        ssoRegister.flowType = type
    }

    override fun migrateWithNewPassword(password: String) {
        val register = ssoRegister
        var observer: n4.h_2<*>? = null
        val email = register.credentials?.first
        val code = register.verificationStore.code
        // An empty verification code is rejected before any request is made, the same as a missing
        // email.
        if (email != null && code.isNotEmpty()) {
            val api = register.api
            if (api != null) {
                // The boolean is false here and true in migrateWithExistingPassword, and it is the
                // only difference between the two requests. The email comes from the credentials
                // saved by loginWithEmail.
                val request = api.migrateAccount(email, password, code, false, register.apiConfig)
                if (request != null) {
                    val onSuccess = MigrateNewPasswordSuccess(register)
                    val onError = MigrateNewPasswordError(register, email)
                    val subscriber = n4.h_2(onSuccess, onError, l4.a_2.c)
                    request.n(t5.a_2.c).i(t5.a_2.b).c(subscriber)
                    observer = subscriber
                }
            }
            // Passes null when the api or request is missing.
            register.addDisposable(observer)
        } else {
            register.errorSubject.b("errorhappened")
        }
    }

    override fun submitRegistration() {
        ssoRegister.submitRegistration()
    }

    override fun updateProfile(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): io.reactivex.l_2<UpdateProfile>? {
        val user = ssoUser
        var result: io.reactivex.l_2<UpdateProfile>? = null
        // Returns null when the session has no token store. Otherwise the profile update is
        // chained onto the current auth token.
        val tokens = user.tokenStore?.authToken()
        if (tokens != null) {
            val request = UpdateProfileRequest(user, userId, oldPassword, newPassword)
            result = tokens.n(t5.a_2.c).g(request, false)
        }
        return result
    }

    override fun resendCode() {
        ssoRegister.resendCode()
    }

    override fun loginWithFacebook(activity: Activity) {
        val login = ssoLogin
        var observer: n4.h_2<*>? = null
        if (login.isFacebookLoginEnabled() && login.facebookHelper == null) {
            // Shared helper instance, created once
            if (FacebookLoginHelper.instance == null) {
                synchronized(GoogleLoginHelper::class.java) {
                    if (FacebookLoginHelper.instance == null) {
                        FacebookLoginHelper.instance = FacebookLoginHelper()
                    }
                }
            }
            // Every login model reuses the single shared helper.
            login.facebookHelper = FacebookLoginHelper.instance
        }
        val facebookHelper = login.facebookHelper
        if (facebookHelper != null) {
            // The Facebook result reaches resultObservable only after onActivityResult forwards it
            // to the helper's callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(activity, facebookHelper.permissions)
            val tokens = facebookHelper.resultObservable
            if (tokens != null) {
                val tokenLogin = FacebookTokenLogin(login)
                val logins = tokens.n(t5.a_2.c).g(tokenLogin, false)
                val onSuccess = FacebookLoginSuccess(login)
                val onError = FacebookLoginError(login)
                val subscriber = n4.h_2(onSuccess, onError, l4.a_2.c)
                logins.c(subscriber)
                observer = subscriber
            }
        }
        if (observer != null) {
            login.disposables.b(observer)
        }
    }

    override fun formatDateOfBirth(mills: Long, locale: Locale): String {
        // Example: 0 ms is formatted in UTC as "1970-01-01", parsed back in the default zone and
        // rendered as "01/01/1970".
        val date = Date(mills)
        val sdfInput = SimpleDateFormat("yyyy-MM-dd", locale)
        sdfInput.timeZone = TimeZone.getTimeZone("UTC")
        val aux = sdfInput.format(date)
        var result = ""
        if (aux.isNotEmpty()) {
            try {
                val inputDate = SimpleDateFormat("yyyy-MM-dd", locale).parse(aux)
                result = SimpleDateFormat("dd/MM/yyyy", locale).format(inputDate ?: "")
            } catch (e: Exception) {
                // An unparsable date leaves the result empty
            }
        }
        return result
    }

    override fun isGoogleLoginEnabled(): Boolean = ssoLogin.isGoogleLoginEnabled()

    override fun cancelRegistration() {
        ssoRegister.cancelRegistration()
    }

    override fun loginWithGoogle(activity: Activity) {
        val login = ssoLogin
        var observer: n4.h_2<*>? = null
        if (login.isGoogleLoginEnabled()) {
            val loginContext = login.context
            val settings = login.requestProvider?.settings
            val googleConfig = settings?.let {
                it.loadGoogleConfig()
                GoogleConfig.webClient
            }!!
            // Shared helper instance, created once
            if (GoogleLoginHelper.instance == null) {
                synchronized(GoogleLoginHelper::class.java) {
                    if (GoogleLoginHelper.instance == null) {
                        GoogleLoginHelper.instance = GoogleLoginHelper(loginContext, googleConfig)
                    }
                }
            }
            // The helper is built once with the first context and web client id it receives. Later
            // calls reuse it whatever the current config holds.
            login.googleHelper = GoogleLoginHelper.instance
        }
        val googleHelper = login.googleHelper
        if (googleHelper != null) {
            val client: GoogleSignInClient? = GoogleSignIn.getClient(activity, googleHelper.signInOptions)
            googleHelper.client = client
            if (client != null) {
                val signInIntent = client.signInIntent
                // Request code 9001 must match the check in onActivityResult, or the Google result
                // is never routed to resultSubject.
                activity.startActivityForResult(signInIntent, 9001)
            }
            val tokenLogin = GoogleTokenLogin(login)
            val logins = googleHelper.resultSubject.n(t5.a_2.c).g(tokenLogin, false)
            val onSuccess = GoogleLoginSuccess(login)
            val onError = GoogleLoginError(login)
            val subscriber = n4.h_2(onSuccess, onError, l4.a_2.c)
            logins.c(subscriber)
            observer = subscriber
        }
        if (observer != null) {
            login.disposables.b(observer)
        }
    }

    override fun resetPassword(newPassword: String) {
        val register = ssoRegister
        // The email is the cis that recoverPassword put into registerData.
        val email = register.registerData?.cis
        val code = register.verificationStore.code
        if (email != null && code.isNotEmpty()) {
            val api = register.api
            if (api != null) {
                val params = HashMap<String, String>()
                params["client_id"] = api.clientId()
                params["grant_type"] = "reset_password"
                params["code"] = code
                params["email"] = email
                params["new_password"] = newPassword
                val request = api.resetPassword(params, register.apiConfig)
                if (request != null) {
                    val onSuccess = ResetPasswordSuccess(register)
                    val onError = ResetPasswordError(register, email)
                    request.n(t5.a_2.c).i(t5.a_2.b).c(n4.h_2(onSuccess, onError, l4.a_2.c))
                }
            }
        } else {
            register.errorSubject.b("errorhappened")
        }
    }

    override fun recoverPassword(email: String) {
        val register = ssoRegister
        // The flow type is set before sendResetCode, so continueFlow later shows the new-password
        // dialog for this flow.
        register.flowType = "email_reset"
        register.registerData = RegisterData(
            cis = email,
            rut = "",
            firstName = "",
            lastName = "",
            dateBirth = ""
        )
        register.sendResetCode()
    }

    override fun loginRequestInfo(): io.reactivex.l_2<SsoApi.RequestInfo>? {
        return ssoLogin.requestProvider?.requestInfo()
    }

    override fun matchesPassword(password: String): Boolean {
        return if (ssoRegister.credentials?.second != null) {
            val currentPassword = ssoRegister.credentials?.second
            // Returns false when no credentials have been captured by loginWithEmail.
            currentPassword != null && currentPassword == password
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val login = ssoLogin
        val facebookHelper = login.facebookHelper
        if (facebookHelper != null && FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        val googleHelper = login.googleHelper
        // Only results carrying 9001, the code used by loginWithGoogle, are read here. Every
        // failure path emits onError on resultSubject, so the subscriber set up in loginWithGoogle
        // ends with an error.
        if (googleHelper != null && requestCode == 9001) {
            val signedInAccountFromIntent: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            val results = googleHelper.resultSubject
            try {
                val googleAccount = signedInAccountFromIntent.getResult(ApiException::class.java)
                val idToken = googleAccount.idToken
                val account: Account? = googleAccount.account
                if (googleHelper.api != null && idToken != null && account != null) {
                    val scope = CoroutineScope(Dispatchers.IO)
                    // The scope is kept on the helper so that onDestroy can cancel a sign-in still
                    // running on the IO dispatcher.
                    googleHelper.mCoroutineScope = scope
                    scope.launch(block = GoogleSignInTask(googleHelper, googleAccount, idToken))
                } else {
                    results.onError(Throwable("error"))
                }
            } catch (e: ApiException) {
                results.onError(Throwable("error"))
            }
        }
    }

    override fun onDestroy() {
        ssoRegister.onDestroy()
        val login = ssoLogin
        val googleHelper = login.googleHelper
        if (googleHelper != null) {
            // The scope is created only by a Google sign-in result, so it may still be null here.
            val scope = googleHelper.mCoroutineScope
            if (scope != null && scope.isActive) {
                scope.cancel()
            }
        }
        // Disposes the login subscriptions that the login methods added.
        login.disposables.d()
    }

    override fun setRegisterData(
        cis: String,
        rut: String,
        firstName: String,
        lastName: String,
        fullDate: String,
        locale: Locale
    ) {
        val register = ssoRegister
        // Converts "dd/MM/yyyy" to "yyyy-MM-dd". Parsing uses the default zone, while the output
        // is rendered in UTC. Empty or unparsable input stores an empty dateBirth.
        val date = if (fullDate.isNotEmpty()) {
            try {
                val inputDate = SimpleDateFormat("dd/MM/yyyy", locale).parse(fullDate)
                val sdfInput = SimpleDateFormat("yyyy-MM-dd", locale)
                sdfInput.timeZone = TimeZone.getTimeZone("UTC")
                sdfInput.format(inputDate ?: "")
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        register.registerData = RegisterData(
            cis = cis,
            rut = rut,
            firstName = firstName,
            lastName = lastName,
            dateBirth = date
        )
    }

    override fun migrateWithExistingPassword(password: String) {
        val register = ssoRegister
        var observer: n4.h_2<*>? = null
        val email = register.credentials?.first
        val code = register.verificationStore.code
        if (email != null && code.isNotEmpty()) {
            val api = register.api
            if (api != null) {
                val request = api.migrateAccount(email, password, code, true, register.apiConfig)
                if (request != null) {
                    val onSuccess = MigrateExistingPasswordSuccess(register)
                    val onError = MigrateExistingPasswordError(register, email)
                    val subscriber = n4.h_2(onSuccess, onError, l4.a_2.c)
                    request.n(t5.a_2.c).i(t5.a_2.b).c(subscriber)
                    observer = subscriber
                }
            }
            register.addDisposable(observer)
        } else {
            register.errorSubject.b("errorhappened")
        }
    }

    override fun setVerificationCode(verificationCode: String) {
        ssoRegister.verificationStore.code = verificationCode
    }

    override fun userInfo(): io.reactivex.l_2<UserInfo>? {
        val user = ssoUser
        val tokens = user.tokenStore?.authToken()
        // Null when the session has no token store.
        val profiles: io.reactivex.l_2<UserInfo>? = if (tokens != null) {
            val request = UserInfoRequest(user)
            tokens.n(t5.a_2.c).g(request, false)
        } else {
            null
        }
        // Only emit when the serialized profile actually changed
        return if (profiles != null) {
            q4.e(profiles) { old: UserInfo, new: UserInfo ->
                userInfoToJson(old) == userInfoToJson(new)
            }
        } else {
            null
        }
    }

    override fun loginWithEmail(email: String, password: String) {
        val login = ssoLogin
        if (!email.isBlank() && !password.isBlank()) {
            val requests = login.requestProvider?.requestInfo()
            var observer: n4.h_2<*>? = null
            if (requests != null) {
                val scheduler = t5.a_2.c
                val emailLogin = EmailLogin(login, email, password)
                val logins = requests.n(scheduler).g(emailLogin, false)
                val onSuccess = EmailLoginSuccess(login)
                val onError = EmailLoginError(login, email)
                val subscriber = n4.h_2(onSuccess, onError, l4.a_2.c)
                logins.n(scheduler).c(subscriber)
                observer = subscriber
            }
            if (observer != null) {
                login.disposables.b(observer)
            }
        } else {
            login.errorSubject.b("errorhappened")
        }
        // Credentials are stored even when the email or password is blank. migrateWithNewPassword,
        // migrateWithExistingPassword and matchesPassword all read them from here.
        ssoRegister.credentials = Pair(email, password)
    }

    override fun startVerificationPolling() {
        val register = ssoRegister
        val unit = TimeUnit.MILLISECONDS
        val scheduler = t5.a_2.b
        // Tick every 5 seconds
        val ticks = q4.q_2(5000L, 5000L, unit, scheduler)
        val polling = q4.w_2(ticks) { tick: Long -> tick }
        val onTick = PollingTick(register)
        val observer = n4.h_2(onTick, PollingError, l4.a_2.c)
        polling.c(observer)
        // Added to the register's disposables so that polling can be disposed along with them.
        register.addDisposable(observer)
    }

    override fun getFlowType(): String? {
        return ssoRegister.flowType
    }

    override fun continueFlow() {
        val register = ssoRegister
        var observer: n4.h_2<*>? = null
        when (register.flowType) {
            "email_register" -> {
                val email = register.registerData?.cis
                val code = register.verificationStore.code
                // On success this branch returns early. It reaches the error emission only when
                // the email is null or the code is empty.
                if (email != null && code.isNotEmpty()) {
                    val api = register.api
                    if (api != null) {
                        val params = HashMap<String, String>()
                        params["identifier_type"] = "email_register"
                        params["identifier"] = email
                        params["code"] = code
                        val verification: io.reactivex.l_2<EmailVerification>? =
                            api.verificationServices()?.create(register.apiConfig)?.verifyEmail(params)
                        if (verification != null) {
                            val onSuccess = EmailVerificationSuccess(register)
                            val subscriber = n4.h_2(onSuccess, EmailVerificationError, l4.a_2.c)
                            verification.n(t5.a_2.c).i(t5.a_2.b).c(subscriber)
                            observer = subscriber
                        }
                    }
                    // Passes null when the api or the verification request is missing.
                    register.addDisposable(observer)
                    return
                }
                register.errorSubject.b("errorhappened")
            }
            "email_migrate" -> {
                register.dialogSubject.b("showSetNewOrExistingPasswordAlertDialog")
            }
            "email_reset" -> {
                register.dialogSubject.b("showSetNewPasswordAlertDialog")
            }
            else -> {}
        }
    }

    override fun isFacebookLoginEnabled(): Boolean = ssoLogin.isFacebookLoginEnabled()
}
