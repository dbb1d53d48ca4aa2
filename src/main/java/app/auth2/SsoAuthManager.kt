/*
 * Implements the login, registration, user and activity-callback contracts by delegating to four
 * lateinit collaborators: a login view model for email, Google and Facebook login, a presenter for
 * registration, migration and password reset, a token store, and a session for profile calls. Most
 * calls build RxJava chains on the io scheduler and hand the Disposable to login.disposables or
 * register.track, and onDestroy tears them down. Progress and failure go out as strings such as
 * "errorhappened" on the collaborators' subjects. The multi-step flows share state:
 * setVerificationCode writes SessionState.sessionId, setFlowType and recoverPassword set
 * pendingAction, and loginWithEmail stores pendingMigration, which continueFlow, resetPassword,
 * the migrate methods and matchesPassword later read. Google sign-in needs loginWithGoogle first
 * and then onActivityResult with request code 9001.
 */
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
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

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

import analytics.FensatroEventTracker
import analytics2.ReportStorage
import app.migration.MigrationInfo
import app.session2.RegistrationDetails
import app.session2.SessionState
import auth.sso.SsoAuthRepository
import callaza.FirebaseHolder
import imageloading.PrefsHelper
import listeners.Analytics
import notifications.NotificationTopicsBase
import ssocontract.SsoActivityCallbacks
import ssocontract.SsoLoginActions
import ssocontract.SsoRegisterActions
import ssocontract.SsoUserActions

open class SsoAuthManager(context: Context) : SsoManagerBase(context), SsoLoginActions, SsoRegisterActions,
    SsoUserActions, SsoActivityCallbacks {
    /**
     * The four lateinit collaborators must be assigned before any method that reads them runs,
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var ssoLogin: LoginViewModel
    lateinit var ssoRegister: AuthPresenter
    lateinit var ssoToken: TokenStore
    lateinit var ssoUser: AuthSession
    var ssoCallbacks: AppServices? = null
    val context: Context = context
    val verificationCodeSubject = PublishSubject.create<String>()
    /**
     * Returned as is by errors(), so every caller shares this one subject.
     */
    val errorSubject = PublishSubject.create<String>()

    /**
     * Serializes the profile with Gson; userInfo compares these strings to decide whether two
     * profiles are the same.
     */
    private fun userInfoToJson(info: UserInfo): String {
        val json = Gson().toJson(info)
        Log.d("aaa", "tesxt parse $json")
        return json
    }

    /**
     * Returns the token store's stored-token stream directly, so a null from the store comes back
     * as null here.
     */
    fun getAuthToken(): Observable<AuthToken>? {
        return ssoToken.loadStoredToken()
    }

    /**
     * Base implementation with no push topics. Subclasses can override it so that clearSession
     * also resets the user's push tags.
     */
    open fun getNotificationTopicsProvider(): NotificationTopicsBase? {
        return null
    }

    /**
     * Signs out of Google only when loginWithGoogle has left a client on signInState, and out of
     * Facebook only when a Facebook helper was attached. Both happen before clearSession wipes the
     * stored identity.
     */
    fun logout() {
        Log.d("aaa", "logout")
        val login = ssoLogin
        val client: GoogleSignInClient? = login.signInState?.signInClient
        client?.signOut()
        if (login.signInHelper != null) {
            LoginManager.getInstance().logOut()
        }
        clearSession()
        // Signed out, user_id no longer names the stored token, and the token store holds none either, as at a start
        // without a user: getAuthToken hands out no token until the next log-in, whose token reaches the same subject.
        ssoToken.currentToken = null
        // Analytics run last, after the session is cleared, and each channel is gated by its own
        // flag.
        val flags = FensatroEventTracker.instance
        if (flags.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "users", "account", "logout")
            ReportStorage.instance?.saveEvent(data)
        }
        if (flags.firebaseEnabled) {
            val eventName = "users_logout_account".replace(" ".toRegex(), "_")
            FirebaseHolder.analytics?.logEvent(eventName, null)
        }
    }

    /**
     * Picks the analytics user id from preferences. "none_1@" is the value clearSession writes, so
     * it is read as no value: for example, after a logout user_id holds "none_1@", and if
     * user_uuid holds "abc" the id sent is "abc". When both hold it, the id is "" and user_uuid is
     * also overwritten with "".
     */
    fun syncUserId() {
        val ctx = appContext
        var id = PrefsHelper.getString(ctx, "user_id")
        val uuid = PrefsHelper.getString(ctx, "user_uuid")
        if (id == "none_1@") {
            if (uuid != "none_1@") {
                id = uuid
            } else {
                id = ""
                PrefsHelper.putString(ctx, "user_uuid", "")
            }
        }
        if (FensatroEventTracker.instance.firebaseEnabled) {
            FirebaseHolder.analytics?.setUserId(id)
        }
    }

    /**
     * Writes the "none_1@" marker into the four session keys that syncUserId and the rest of the
     * session code read.
     */
    fun clearSession() {
        val ctx = appContext
        PrefsHelper.putString(ctx, "logged_in", "none_1@")
        PrefsHelper.putString(ctx, "username", "none_1@")
        PrefsHelper.putString(ctx, "user_id", "none_1@")
        PrefsHelper.putString(ctx, "ext_acc_ticketing", "none_1@")
        // In this class getNotificationTopicsProvider always returns null, so the tags are reset
        // only when a subclass overrides it.
        getNotificationTopicsProvider()?.resetTags(context)
        // Must run after the user_id reset above, so that syncUserId sees the marker and falls
        // back to user_uuid or "".
        syncUserId()
    }

    override fun errors(): PublishSubject<String> {
        return errorSubject
    }

    override fun setFlowType(type: String) {
        // pendingAction picks the branch that continueFlow takes later.
        ssoRegister.pendingAction = type
    }

    /**
     * Needs the email from pendingMigration, which loginWithEmail sets, and a non-empty code from
     * setVerificationCode. If either is missing it emits "errorhappened" instead.
     */
    override fun migrateWithNewPassword(password: String) {
        val register = ssoRegister
        var observer: Disposable? = null
        val email = register.pendingMigration?.email
        val code = SessionState.sessionId
        if (email != null && code.isNotEmpty()) {
            val api = register.authRepository
            if (api != null) {
                // The fourth argument is false here and true in migrateWithExistingPassword; the
                // two methods also use different success and error handlers.
                val request = api.migrateUser(email, password, code, false, register.tokenSource)
                if (request != null) {
                    val onSuccess = ExchangedTokenSaver(register)
                    val onError = ExchangeErrorHandler(register, email)
                    val subscriber = request.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(onSuccess, onError)
                    observer = subscriber
                }
            }
            // Called even when no request was built, so observer can be null here.
            register.track(observer)
        } else {
            register.authorizationStatusSubject.onNext("errorhappened")
        }
    }

    override fun submitRegistration() {
        ssoRegister.loginWithCredentials()
    }

    /**
     * Nothing subscribes in this method, so the caller's subscription drives the request. A null
     * token stream makes the method return null.
     */
    override fun updateProfile(
        userId: String,
        oldPassword: String,
        newPassword: String
    ): Observable<UpdateProfile>? {
        val user = ssoUser
        var result: Observable<UpdateProfile>? = null
        val tokens = user.repository.loadStoredToken()
        if (tokens != null) {
            val request = ProfileUpdateRequest(user, userId, oldPassword, newPassword)
            // flatMap with delayErrors false sends each stored token through ProfileUpdateRequest,
            // and an error from any inner request ends the whole stream at once.
            result = tokens.subscribeOn(Schedulers.io()).flatMap(request, false)
        }
        return result
    }

    /**
     * Resending re-runs whatever pendingAction holds, so it depends on setFlowType or
     * recoverPassword having run first.
     */
    override fun resendCode() {
        ssoRegister.dispatchPendingAction()
    }

    override fun loginWithFacebook(activity: Activity) {
        val login = ssoLogin
        var observer: Disposable? = null
        // The helper is attached to the login model once. Later calls reuse the helper already on
        // login.signInHelper.
        if (login.isFacebookLoginAvailable() && login.signInHelper == null) {
            // Shared helper instance, created once
            if (FacebookLoginHelper.instance == null) {
                synchronized(GoogleSignInHelper::class.java) {
                    if (FacebookLoginHelper.instance == null) {
                        FacebookLoginHelper.instance = FacebookLoginHelper()
                    }
                }
            }
            login.signInHelper = FacebookLoginHelper.instance
        }
        val facebookHelper = login.signInHelper
        if (facebookHelper != null) {
            // Opens the Facebook login UI with the helper's permissions. The result comes back
            // through onActivityResult, which passes it to the helper's callbackManager.
            LoginManager.getInstance().logInWithReadPermissions(activity, facebookHelper.permissions)
            val tokens = facebookHelper.tokenSubject
            if (tokens != null) {
                val tokenLogin = FacebookExchangeRequest(login)
                // Each token the helper emits goes through FacebookExchangeRequest. The Disposable
                // goes into login.disposables, which onDestroy disposes.
                val logins = tokens.subscribeOn(Schedulers.io()).flatMap(tokenLogin, false)
                val onSuccess = FacebookTokenSaver(login)
                val onError = FacebookErrorHandler(login)
                val subscriber = logins.subscribe(onSuccess, onError)
                observer = subscriber
            }
        }
        if (observer != null) {
            login.disposables.add(observer)
        }
    }

    /**
     * Formats the instant as a UTC calendar date, then reparses and reformats it in the default
     * zone, so the day does not shift. For example, 0 ms gives "1970-01-01" and then "01/01/1970".
     */
    override fun formatDateOfBirth(mills: Long, locale: Locale): String {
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

    override fun isGoogleLoginEnabled(): Boolean = ssoLogin.isGoogleLoginAvailable()

    /**
     * Cancelling only destroys the registration presenter, unlike onDestroy, which also stops
     * login work.
     */
    override fun cancelRegistration() {
        ssoRegister.onDestroy()
    }

    override fun loginWithGoogle(activity: Activity) {
        val login = ssoLogin
        var observer: Disposable? = null
        if (login.isGoogleLoginAvailable()) {
            val loginContext = login.context4
            // The Google settings come from loginConfig.api through checkGoogle, and the result is
            // used when the shared helper is first built.
            val settings = login.loginConfig?.api
            val googleConfig = settings?.let {
                it.checkGoogle()
            }!!
            // Shared helper instance, created once
            if (GoogleSignInHelper.instance == null) {
                synchronized(GoogleSignInHelper::class.java) {
                    if (GoogleSignInHelper.instance == null) {
                        GoogleSignInHelper.instance = GoogleSignInHelper(loginContext, googleConfig)
                    }
                }
            }
            login.signInState = GoogleSignInHelper.instance
        }
        val googleHelper = login.signInState
        if (googleHelper != null) {
            // The client is stored on the helper so that logout can sign it out later.
            val client: GoogleSignInClient? = GoogleSignIn.getClient(activity, googleHelper.signInOptions)
            googleHelper.signInClient = client
            if (client != null) {
                val signInIntent = client.signInIntent
                // 9001 is the request code that onActivityResult checks for to handle this result.
                activity.startActivityForResult(signInIntent, 9001)
            }
            val tokenLogin = GoogleExchangeRequest(login)
            // The subscription is set up before the activity result arrives. It listens to the
            // helper's current tokenResults subject, which onActivityResult either feeds through
            // FetchGoogleTokenTask or ends with an error.
            val logins = googleHelper.tokenResults.subscribeOn(Schedulers.io()).flatMap(tokenLogin, false)
            val onSuccess = TokenResultHandler(login)
            val onError = LoginErrorHandler2(login)
            val subscriber = logins.subscribe(onSuccess, onError)
            observer = subscriber
        }
        if (observer != null) {
            login.disposables.add(observer)
        }
    }

    /**
     * Needs the email stored by recoverPassword and a non-empty code from setVerificationCode, and
     * emits "errorhappened" when either is missing. When the repository or request is null,
     * nothing is emitted.
     */
    override fun resetPassword(newPassword: String) {
        val register = ssoRegister
        // The email is the one that recoverPassword put into the credentials.
        val email = register.credentials?.email
        val code = SessionState.sessionId
        if (email != null && code.isNotEmpty()) {
            val api = register.authRepository
            if (api != null) {
                // The request body sent to fetchAuthToken carries the client id, the
                // "reset_password" grant type, the verification code, the email and the new
                // password.
                val params = HashMap<String, Any?>()
                params["client_id"] = api.getClientId()
                params["grant_type"] = "reset_password"
                params["code"] = code
                params["email"] = email
                params["new_password"] = newPassword
                val request = api.fetchAuthToken(params, register.tokenSource)
                if (request != null) {
                    val onSuccess = AuthTokenSaver(register)
                    val onError = LoginErrorHandler(register, email)
                    register.track(request.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(onSuccess, onError))
                }
            }
        } else {
            register.authorizationStatusSubject.onNext("errorhappened")
        }
    }

    /**
     * Marks the flow as "email_reset" and keeps only the email in credentials, with the other
     * fields empty. This way, continueFlow shows the new-password dialog and resetPassword finds
     * the email.
     */
    override fun recoverPassword(email: String) {
        val register = ssoRegister
        register.pendingAction = "email_reset"
        register.credentials = RegistrationDetails(
            email = email,
            password = "",
            firstName = "",
            lastName = "",
            birthdate = ""
        )
        register.sendResetEmail()
    }

    override fun loginRequestInfo(): Observable<SsoAuthRepository.AuthProvider>? {
        // Returns null when the login model has no loginConfig.
        return ssoLogin.loginConfig?.buildPipeline()
    }

    /**
     * Returns true only when pendingMigration, set by loginWithEmail, has a non-null password
     * equal to the argument. With no pending migration it returns false.
     */
    override fun matchesPassword(password: String): Boolean {
        return if (ssoRegister.pendingMigration?.password != null) {
            val currentPassword = ssoRegister.pendingMigration?.password
            currentPassword != null && currentPassword == password
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val login = ssoLogin
        val facebookHelper = login.signInHelper
        // Facebook results are recognized by the SDK's own request-code check, not by a fixed
        // number.
        if (facebookHelper != null && FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        val googleHelper = login.signInState
        // Only results carrying 9001, the code used by loginWithGoogle, are read here. Every
        // failure path emits onError on resultSubject, so the subscriber set up in loginWithGoogle
        // ends with an error, and puts a new subject on the helper for the next sign-in.
        if (googleHelper != null && requestCode == 9001) {
            val signedInAccountFromIntent: Task<GoogleSignInAccount> =
                GoogleSignIn.getSignedInAccountFromIntent(data)
            val results = googleHelper.tokenResults
            try {
                val googleAccount = signedInAccountFromIntent.getResult(ApiException::class.java)
                val idToken = googleAccount.idToken
                val account: Account? = googleAccount.account
                if (googleHelper.signInClient != null && idToken != null && account != null) {
                    // The coroutine scope is kept on the helper as pendingSignIn so that onDestroy
                    // can cancel an exchange still in progress.
                    val scope = CoroutineScope(Dispatchers.IO)
                    googleHelper.pendingSignIn = scope
                    scope.launch { FetchGoogleTokenTask(googleHelper, googleAccount, idToken).handleSignInResult() }
                } else {
                    googleHelper.tokenResults = PublishSubject.create()
                    results.onError(Throwable("error"))
                }
            } catch (e: ApiException) {
                googleHelper.tokenResults = PublishSubject.create()
                results.onError(Throwable("error"))
            }
        }
    }

    override fun onDestroy() {
        // First destroys the registration presenter, then cancels any active Google sign-in
        // coroutine, and finally disposes the login subscriptions added by the login methods.
        ssoRegister.onDestroy()
        val login = ssoLogin
        val googleHelper = login.signInState
        if (googleHelper != null) {
            val scope = googleHelper.pendingSignIn
            if (scope != null && scope.isActive) {
                scope.cancel()
            }
        }
        login.disposables.dispose()
    }

    /**
     * cis is stored as the credentials' email and rut as their password, and no network call
     * happens here. Only credentials change.
     */
    override fun setRegisterData(
        cis: String,
        rut: String,
        firstName: String,
        lastName: String,
        fullDate: String,
        locale: Locale
    ) {
        val register = ssoRegister
        // Converts "dd/MM/yyyy" to "yyyy-MM-dd". Parsing and output both use UTC. Empty or
        // unparsable input stores an empty dateBirth.
        val date = if (fullDate.isNotEmpty()) {
            try {
                val inputDate = SimpleDateFormat("dd/MM/yyyy", locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(fullDate)
                val sdfInput = SimpleDateFormat("yyyy-MM-dd", locale)
                sdfInput.timeZone = TimeZone.getTimeZone("UTC")
                sdfInput.format(inputDate ?: "")
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        register.credentials = RegistrationDetails(
            email = cis,
            password = rut,
            firstName = firstName,
            lastName = lastName,
            birthdate = date
        )
    }

    /**
     * Follows the same rules as migrateWithNewPassword but passes true to migrateUser and uses
     * different handlers, ExchangedTokenStorer and GoogleExchangeErrorHandler.
     */
    override fun migrateWithExistingPassword(password: String) {
        val register = ssoRegister
        var observer: Disposable? = null
        val email = register.pendingMigration?.email
        val code = SessionState.sessionId
        if (email != null && code.isNotEmpty()) {
            val api = register.authRepository
            if (api != null) {
                val request = api.migrateUser(email, password, code, true, register.tokenSource)
                if (request != null) {
                    val onSuccess = ExchangedTokenStorer(register)
                    val onError = GoogleExchangeErrorHandler(register, email)
                    val subscriber = request.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(onSuccess, onError)
                    observer = subscriber
                }
            }
            register.track(observer)
        } else {
            register.authorizationStatusSubject.onNext("errorhappened")
        }
    }

    override fun setVerificationCode(verificationCode: String) {
        // The code is kept in the shared SessionState, not on the presenter. It is read by
        // continueFlow, resetPassword and both migrate methods, which treat an empty value as
        // missing.
        SessionState.sessionId = verificationCode
    }

    /**
     * Like updateProfile, this returns null when no stored token stream exists and leaves
     * subscribing to the caller.
     */
    override fun userInfo(): Observable<UserInfo>? {
        val user = ssoUser
        val tokens = user.repository.loadStoredToken()
        val profiles: Observable<UserInfo>? = if (tokens != null) {
            val request = UserInfoLoader(user)
            tokens.subscribeOn(Schedulers.io()).flatMap(request, false)
        } else {
            null
        }
        // Only emit when the serialized profile actually changed
        return if (profiles != null) {
            profiles.distinctUntilChanged { old: UserInfo, new: UserInfo ->
                userInfoToJson(old) == userInfoToJson(new)
            }
        } else {
            null
        }
    }

    /**
     * Blank email or password emits "errorhappened" on the login model and sends no request. With
     * no loginConfig pipeline, nothing is sent and no error is emitted.
     */
    override fun loginWithEmail(email: String, password: String) {
        val login = ssoLogin
        if (!email.isBlank() && !password.isBlank()) {
            val requests = login.loginConfig?.buildPipeline()
            var observer: Disposable? = null
            if (requests != null) {
                val scheduler = Schedulers.io()
                val emailLogin = PasswordLoginFunction(login, email, password)
                // Each provider from the pipeline goes through PasswordLoginFunction. Of the two
                // subscribeOn calls, the one nearer the source decides the thread, and both are
                // io.
                val logins = requests.subscribeOn(scheduler).flatMap(emailLogin, false)
                val onSuccess = TokenSuccessHandler(login)
                val onError = TaggedLoginErrorHandler(login, email)
                val subscriber = logins.subscribeOn(scheduler).subscribe(onSuccess, onError)
                observer = subscriber
            }
            if (observer != null) {
                login.disposables.add(observer)
            }
        } else {
            login.authorizationStatusPublishSubject.onNext("errorhappened")
        }
        // Runs in every case, even for blank input and before any response, so later migration
        // calls and matchesPassword see the credentials from the latest attempt.
        ssoRegister.pendingMigration = MigrationInfo(email, password)
    }

    override fun startVerificationPolling() {
        val register = ssoRegister
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        // Tick every 5 seconds
        val ticks = Observable.interval(5000L, 5000L, unit, scheduler)
        val polling = ticks.map { tick: Long -> tick }
        val onTick = VerificationExpiryHandler(register)
        // Errors go to IgnoreErrorHandler. Each tick reaches VerificationExpiryHandler until the
        // Disposable given to register.track is disposed.
        val observer = polling.subscribe(onTick, IgnoreErrorHandler)
        register.track(observer)
    }

    override fun getFlowType(): String? {
        return ssoRegister.pendingAction
    }

    /**
     * Branches on pendingAction. Only "email_register" makes a network call; "email_migrate" and
     * "email_reset" just emit a dialog name on uiStatusSubject, and any other value does nothing.
     */
    override fun continueFlow() {
        val register = ssoRegister
        var observer: Disposable? = null
        when (register.pendingAction) {
            "email_register" -> {
                val email = register.credentials?.email
                val code = SessionState.sessionId
                if (email != null && code.isNotEmpty()) {
                    val api = register.authRepository
                    if (api != null) {
                        // The verification request carries the flow type, the email from
                        // credentials and the code from SessionState.
                        val params = HashMap<String, String>()
                        params["identifier_type"] = "email_register"
                        params["identifier"] = email
                        params["code"] = code
                        val verification: Observable<EmailVerification>? =
                            api.getLoginClientFactory()?.createService(register.tokenSource)?.checkEmailVerification(params)
                        if (verification != null) {
                            val onSuccess = EmailVerificationHandler(register)
                            // A failed verification call is reported as "errorhappened" on
                            // authorizationStatusSubject.
                            val subscriber = verification.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(onSuccess, { _: Throwable -> register.authorizationStatusSubject.onNext("errorhappened") })
                            observer = subscriber
                        }
                    }
                    register.track(observer)
                    // This early return keeps the "errorhappened" below limited to the case where
                    // the email or code is missing.
                    return
                }
                register.authorizationStatusSubject.onNext("errorhappened")
            }
            "email_migrate" -> {
                register.uiStatusSubject.onNext("showSetNewOrExistingPasswordAlertDialog")
            }
            "email_reset" -> {
                register.uiStatusSubject.onNext("showSetNewPasswordAlertDialog")
            }
            else -> {}
        }
    }

    /**
     * Delegates to the login model, as isGoogleLoginEnabled does for Google.
     */
    override fun isFacebookLoginEnabled(): Boolean = ssoLogin.isFacebookLoginAvailable()
}
