/*
 * Drives the email sign-in and verification-code flows and reports each outcome as a status string
 * on authorizationStatusSubject. At construction the presenter subscribes its own registration
 * handlers to that subject, so strings posted by loginWithCredentials, the code-request methods
 * and the companion callbacks reach those handlers. Callers set credentials, pendingAction or
 * pendingMigration before calling loginWithCredentials or dispatchPendingAction. Network
 * subscriptions go through track so that onDestroy can dispose them after clearing the token
 * store, the stored inputs and the shared SessionState fields.
 */
package app.auth2

import android.content.Context
import analytics.FensatroEventTracker
import app.migration.MigrationInfo
import app.session2.RegistrationDetails
import app.session2.SessionState
import auth.sso.SsoAuthRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

class AuthPresenter(
    context: Context,
    val authorizationStatusSubject: PublishSubject<String>,
    val uiStatusSubject: PublishSubject<String>,
    val tokenStore: TokenStore,
    val authRepository: SsoAuthRepository?,
    val connectivity: PipelineFactory?
) : SessionChecker(context) {

    var credentials: RegistrationDetails? = null
    var pendingAction: String? = null
    var pendingMigration: MigrationInfo? = null

    /**
     * SessionState is used directly as a shared instance rather than constructed, so the resets of
     * initialized and sessionId in onDestroy are seen by any other code that reads it.
     */
    private val clientConfig = SessionState
    /**
     * Built once from the status subject and shared config, then passed as the third argument of
     * every requestIdentifierCode call.
     */
    val tokenSource = NetworkErrorHandler(authorizationStatusSubject, clientConfig)
    private val disposables = CompositeDisposable()
    val timeoutMillis = 10L

    init {
        authorizationStatusSubject
            .subscribeOn(Schedulers.computation())
            .subscribe(
                    RegistrationStatusHandler(this),
                    RegistrationErrorHandler(this))
    }

    /**
     * Accepts null so that optional-chained pipelines that were never built (null connectivity or
     * repository) can be passed in directly. Once onDestroy has disposed the composite, RxJava's
     * CompositeDisposable disposes anything added afterwards at once.
     */
    fun track(h: Disposable?) {
        if (h != null) {
            disposables.add(h)
        }
    }

    fun loginWithCredentials() {
        // With no credentials there is no request and no status event.
        val details = credentials ?: return
        // The fields and the session id are copied into locals before the pipeline is built, so
        // changes to credentials after this call do not affect the request.
        val email = details.email
        val password = details.password
        val firstName = details.firstName
        val lastName = details.lastName
        val birthdate = details.birthdate
        val sessionId = clientConfig.sessionId

        // With null connectivity the whole chain is null and nothing runs. Each pipeline item is
        // mapped through VerificationCodeRequiredPredicate and then expanded by
        // EmailRegistrationRequest; the false argument to flatMap makes an inner error end the
        // stream at once. Errors are reported together with the email.
        track(connectivity
            ?.buildPipeline()
            ?.subscribeOn(Schedulers.io())
            ?.let { it.map(VerificationCodeRequiredPredicate(this, sessionId)) }
            ?.subscribeOn(Schedulers.io())
            ?.flatMap(
                EmailRegistrationRequest(this, email, password, firstName, lastName, birthdate, sessionId),
                false
            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.computation())
            ?.subscribe(
                    RegistrationSuccessTracker(this),
                    LoginErrorHandler(this, email)))
    }

    fun dispatchPendingAction() {
        // A null or unrecognised action does nothing. The three branches differ only in the
        // purpose string and in where the email comes from, and each one sends its verification
        // result to onVerificationResult.
        when (pendingAction) {
            "email_register" -> {
                val email = credentials?.email
                if (email != null) {
                    // A null repository skips the request without posting any status.
                    authRepository?.requestIdentifierCode(email, "email_register", tokenSource)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(Schedulers.computation())
                        ?.let {
                            val h = it.subscribe(
                                { verification -> onVerificationResult(this, verification) },
                                { })
                            track(h)
                        }
                } else {
                    authorizationStatusSubject.onNext("errorhappened")
                }
            }

            "email_reset" -> sendResetEmail()
            "email_migrate" -> sendMigrateEmail()
        }
    }

    fun sendResetEmail() {
        val email = credentials?.email
        if (email != null) {
            authRepository?.requestIdentifierCode(email, "email_reset", tokenSource)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.computation())
                ?.let {
                    val h = it.subscribe(
                        { verification -> onVerificationResult(this, verification) },
                        { })
                    track(h)
                }
        } else {
            authorizationStatusSubject.onNext("errorhappened")
        }
    }

    fun sendMigrateEmail() {
        // The migrate flow takes its address from pendingMigration, not from credentials, so it
        // does not need credentials to be set.
        val email = pendingMigration?.email as String?
        if (email != null) {
            authRepository?.requestIdentifierCode(email, "email_migrate", tokenSource)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.computation())
                ?.let {
                    val h = it.subscribe(
                        { verification -> onVerificationResult(this, verification) },
                        { })
                    track(h)
                }
        } else {
            authorizationStatusSubject.onNext("errorhappened")
        }
    }

    /**
     * Clearing tokenStore.currentToken also stops the stream from TokenStore.loadStoredToken from
     * passing on the old token. Disposal comes last, so requests started afterwards are disposed
     * as soon as they are tracked.
     */
    fun onDestroy() {
        tokenStore.currentToken = null
        credentials = null
        pendingAction = null
        pendingMigration = null
        clientConfig.initialized = false
        clientConfig.sessionId = ""
        disposables.dispose()
    }

    companion object {
        @JvmStatic
        fun onAuthTokenResult(presenter: AuthPresenter, token: AuthToken?) {
            presenter.authorizationStatusSubject.onNext(
                if (token == null || token.uid == null)
                    "onErrorAuthTokenRequest" else "onSuccessAuthTokenRequest"
            )
        }

        @JvmStatic
        fun onAuthTokenError(presenter: AuthPresenter, sid: String, error: Throwable) {
            presenter.authorizationStatusSubject.onNext("onErrorAuthTokenRequest")
            FensatroEventTracker.logLoginError(sid, error.message)
        }

        @JvmStatic
        fun onVerificationResult(presenter: AuthPresenter, authEmailObject: EmailVerification?) {
            presenter.authorizationStatusSubject.onNext(
                if (authEmailObject != null && authEmailObject.success == true)
                    "aVerificationCodeHasBeenSent" else "wrongVerificationCodeInserted"
            )
        }
    }
}
