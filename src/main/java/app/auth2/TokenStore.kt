package app.auth2

import android.annotation.SuppressLint
import android.content.Context
import app.prefs.PrefsHelper
import auth.sso.AuthTokenInserter
import auth.sso.RefreshErrorHandler
import auth.sso.RefreshSuccessHandler
import auth.sso.SsoAuthRepository
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

/**
 * Keeps the current token and turns its expiry state into status strings on
 * authorizationStatusSubject.
 */
class TokenStore(
    context: Context,
    val authorizationStatusSubject: u5.b_2<String>,
    val authRepository: SsoAuthRepository?) : SessionChecker(context) {

    private val tokenSubject = u5.a_2<AuthToken>()
    var currentToken: AuthToken? = null

    init {
        authorizationStatusSubject
            .n(t5.a_2.b)
            .c(
                n4.h_2(
                    TokenStatusHandler(this),
                    TokenStatusErrorHandler(this),
                    l4.a_2.c)
            )
    }

    @SuppressLint("CheckResult")
    fun refreshToken() {
        // With no refresh token, "tokenError" is emitted straight away.
        val rt = currentToken?.refreshToken
        if (rt != null) {
            // A null repository returns without emitting any status.
            val repository = authRepository ?: return
            val refreshSubject = u5.a_2<AuthToken>()
            // No request is sent while a refresh under this key is already pending, so concurrent
            // calls don't issue duplicate refreshes.
            if (!repository.isRequestPending("refresh_aut_token_with_refresh_token")) {
                val params = hashMapOf<String, String?>(
                    "client_id" to repository.getClientId(),
                    "grant_type" to "refresh_token",
                    "refresh_token" to rt)
                repository.getApiClient()
                    ?.createService(a0.d_2())
                    ?.refreshToken(params)
                    ?.n(t5.a_2.c)
                    ?.i(t5.a_2.b)
                    ?.let { q4.s_2(it, AuthTokenInserter(repository)) }
                    ?.c(
                        n4.h_2(
                            RefreshSuccessHandler(refreshSubject, repository),
                            RefreshErrorHandler(refreshSubject, repository),
                            l4.a_2.c)
                    )
            }

            refreshSubject
                .n(t5.a_2.c)
                .i(t5.a_2.b)
                .c(
                    n4.h_2<AuthToken>(
                        { token ->
                            currentToken = token
                            // currentToken is replaced before "validToken" is emitted, so
                            // listeners reacting to it read the new token.
                            authorizationStatusSubject.b("validToken")
                        },
                        { authorizationStatusSubject.b("tokenError") },
                        l4.a_2.c)
                )
        } else {
            authorizationStatusSubject.b("tokenError")
        }
    }

    fun loadStoredToken(): io.reactivex.l_2<AuthToken> {
        // user_id falls back to user_uuid when it holds the marker. If both hold it, user_uuid is
        // cleared and no lookup happens.
        var storedUuid = PrefsHelper.get(context, "user_id")
        val providerUuid = PrefsHelper.get(context, "user_uuid")
        // "none_1@" marks a missing stored id
        if ("none_1@" == storedUuid && "none_1@" != providerUuid) storedUuid = providerUuid
        else if ("none_1@" == storedUuid) {
            PrefsHelper.put(context, "user_uuid", "")
            storedUuid = ""
        }

        // An empty id emits no status from this block.
        if (storedUuid.isNotEmpty()) {
            // Guest ids and the marker are never looked up and report "tokenError".
            if ("none_1@" != storedUuid && !storedUuid.startsWith("guest_"))
                authRepository?.database?.sso_dao()?.getAuthToken(storedUuid)?.let { authToken ->
                    val io = t5.a_2.c ?: throw NullPointerException("scheduler is null")
                    r4.c(authToken, io).a(
                        n4.d_2<AuthToken?>(
                            { token ->
                                currentToken = token
                                authorizationStatusSubject.b(
                                    token?.let {
                                        val now = LocalDateTime.now()
                                        val refreshExpiry = it.getrefresh_token_expires_utc_LocalDateTime()
                                        // The access expiry is checked first. For example, with
                                        // access expiring 10:00 and refresh 18:00, 09:00 gives
                                        // "validToken", 12:00 gives "refreshToken" and 19:00 gives
                                        // "refreshTokenExpired".
                                        val cls = when {
                                            now.isBefore(it.access_token_expires_utc_LocalDateTime) -> "validToken"
                                            now.isAfter(refreshExpiry) -> "refreshTokenExpired"
                                            else -> "refreshToken"
                                        }
                                        cls
                                    } ?: "tokenError"
                                )
                            },
                            { authorizationStatusSubject.b("tokenError") })
                    )
                }
            else authorizationStatusSubject.b("tokenError")
        }
        // Only tokens whose access token is still valid, without repeating the same access token
        return q4.e(
            q4.k_2(tokenSubject) { token ->
                val now = LocalDateTime.now()
                // The same classification is redone for every emitted token, so a token stops
                // passing once the clock moves past its access expiry.
                val refreshExpiry = token.getrefresh_token_expires_utc_LocalDateTime()
                val cls = when {
                    now.isBefore(token.access_token_expires_utc_LocalDateTime) -> "validToken"
                    now.isAfter(refreshExpiry) -> "refreshTokenExpired"
                    else -> "refreshToken"
                }
                "validToken" == cls
            },
            { oldToken, newToken -> oldToken.accessToken == newToken.accessToken }
        )
    }
}
