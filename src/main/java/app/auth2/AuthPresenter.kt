package app.auth2

import android.content.Context
import app.analytics.EventTracker
import app.migration.MigrationInfo
import app.session2.RegistrationDetails
import app.session2.SessionState
import auth.sso.SsoAuthRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification

/**
 * Holds login credentials and the pending email action, and reports every outcome as a status
 * string on authorizationStatusSubject rather than returning it.
 */
class AuthPresenter(
    context: Context,
    val authorizationStatusSubject: u5.b_2<String>,
    val uiStatusSubject: u5.b_2<String>,
    val tokenStore: TokenStore,
    val authRepository: SsoAuthRepository?,
    val connectivity: PipelineFactory?
) : SessionChecker(context) {

    var credentials: RegistrationDetails? = null
    var pendingAction: String? = null
    var pendingMigration: MigrationInfo? = null

    private val clientConfig = SessionState
    private val tokenSource = NetworkErrorHandler(authorizationStatusSubject, clientConfig)
    private val disposables = h4.b_2()
    private val timeoutMillis = 10L

    init {
        authorizationStatusSubject
            .n(t5.a_2.b)
            .c(
                n4.h_2(
                    AuthStatusHandler(this),
                    AuthStatusErrorHandler(this),
                    l4.a_2.c)
            )
    }

    /**
     * A null handler is ignored, so callers can pass one unconditionally. Tracked handlers are all
     * disposed together in onDestroy.
     */
    fun track(h: n4.h_2<*>?) {
        if (h != null) {
            disposables.b(h)
        }
    }

    fun loginWithCredentials() {
        // With no credentials, nothing is sent and no status is emitted.
        val details = credentials ?: return
        val email = details.email
        val password = details.password
        val firstName = details.firstName
        val lastName = details.lastName
        val birthdate = details.birthdate
        // The session id is read once here, so the mapper and the request both carry the same
        // value.
        val sessionId = clientConfig.sessionId

        // If connectivity or any step yields null, the login is skipped without emitting a status.
        connectivity
            ?.buildPipeline()
            ?.n(t5.a_2.c)
            ?.let { q4.s_2(it, LoginSessionMapper(this, sessionId)) }
            ?.n(t5.a_2.c)
            ?.g(
                EmailLoginRequest(this, email, password, firstName, lastName, birthdate, sessionId),
                false
            )
            ?.n(t5.a_2.c)
            ?.i(t5.a_2.b)
            ?.c(
                n4.h_2(
                    LoginTokenHandler(this),
                    LoginTokenErrorHandler(this, email),
                    l4.a_2.c)
            )
    }

    /**
     * A null or unrecognised action does nothing. The "email_register" branch does what
     * sendResetEmail does, with a different purpose string.
     */
    fun dispatchPendingAction() {
        when (pendingAction) {
            "email_register" -> {
                val email = credentials?.email
                if (email != null) {
                    authRepository?.sendVerificationEmail(email, "email_register", tokenSource)
                        ?.n(t5.a_2.c)
                        ?.i(t5.a_2.b)
                        ?.let {
                            val h = n4.h_2<EmailVerification?>(
                                { verification -> onVerificationResult(this, verification) },
                                { },
                                l4.a_2.c)
                            it.c(h)
                            track(h)
                        }
                } else {
                    // This is emitted only when the email is missing. A null authRepository emits
                    // nothing.
                    authorizationStatusSubject.b("errorhappened")
                }
            }

            "email_reset" -> sendResetEmail()
            "email_migrate" -> sendMigrateEmail()
        }
    }

    fun sendResetEmail() {
        val email = credentials?.email
        if (email != null) {
            authRepository?.sendVerificationEmail(email, "email_reset", tokenSource)
                ?.n(t5.a_2.c)
                ?.i(t5.a_2.b)
                ?.let {
                    val h = n4.h_2<EmailVerification?>(
                        { verification -> onVerificationResult(this, verification) },
                        { },
                        l4.a_2.c)
                    it.c(h)
                    track(h)
                }
        } else {
            authorizationStatusSubject.b("errorhappened")
        }
    }

    fun sendMigrateEmail() {
        // A migration sends to the pending migration's email, not to the credentials' email.
        val email = pendingMigration?.email as String?
        if (email != null) {
            authRepository?.sendVerificationEmail(email, "email_migrate", tokenSource)
                ?.n(t5.a_2.c)
                ?.i(t5.a_2.b)
                ?.let {
                    val h = n4.h_2<EmailVerification?>(
                        { verification -> onVerificationResult(this, verification) },
                        { },
                        l4.a_2.c)
                    it.c(h)
                    track(h)
                }
        } else {
            authorizationStatusSubject.b("errorhappened")
        }
    }

    /**
     * clientConfig refers to SessionState itself, so clearing it here resets the session for every
     * reader of SessionState, not just this presenter.
     */
    fun onDestroy() {
        tokenStore.currentToken = null
        credentials = null
        pendingAction = null
        pendingMigration = null
        clientConfig.initialized = false
        clientConfig.sessionId = ""
        disposables.d()
    }

    companion object {
        @JvmStatic
        fun onAuthTokenResult(presenter: AuthPresenter, token: AuthToken?) {
            // A token without a uid counts as a failure, the same as a null token.
            presenter.authorizationStatusSubject.b(
                if (token == null || token.uid == null)
                    "onErrorAuthTokenRequest" else "onSuccessAuthTokenRequest"
            )
        }

        @JvmStatic
        fun onAuthTokenError(presenter: AuthPresenter, sid: String, error: Throwable) {
            presenter.authorizationStatusSubject.b("onErrorAuthTokenRequest")
            EventTracker.logLoginError(sid, error.message)
        }

        @JvmStatic
        fun onVerificationResult(presenter: AuthPresenter, authEmailObject: EmailVerification?) {
            // Only an explicit success == true counts as sent. A null object or a null success
            // both map to the wrong-code status.
            presenter.authorizationStatusSubject.b(
                if (authEmailObject != null && authEmailObject.success == true)
                    "aVerificationCodeHasBeenSent" else "wrongVerificationCodeInserted"
            )
        }
    }
}
