/*
 * Holds the signed-in user's token, restores it from preferences and the local database, refreshes
 * it, and reports each outcome as a status string on authorizationStatusSubject, to which its own
 * handlers are subscribed at construction. loadStoredToken sets currentToken from storage and
 * posts a classification of it. refreshToken replaces currentToken after a refresh. The stream
 * returned by loadStoredToken passes on tokenSubject values only while they match currentToken.
 */
package app.auth2

import android.annotation.SuppressLint
import android.content.Context
import imageloading.PrefsHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import auth.sso.AuthTokenInserter
import auth.sso.RefreshErrorHandler
import auth.sso.RefreshSuccessHandler
import auth.sso.SsoAuthRepository
import org.threeten.bp.ZonedDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class TokenStore(
    context: Context,
    val authorizationStatusSubject: PublishSubject<String>,
    val authRepository: SsoAuthRepository?) : SessionChecker(context) {

    /**
     * A BehaviorSubject replays its latest token to each new subscriber, so a stream returned by
     * loadStoredToken also sees a token that was pushed before it subscribed.
     */
    val tokenSubject = BehaviorSubject.create<AuthToken>()
    var currentToken: AuthToken? = null

    init {
        authorizationStatusSubject
            .subscribeOn(Schedulers.computation())
            .subscribe(
                    TokenEventHandler(this),
                    NeedLoginErrorHandler(this))
    }

    @SuppressLint("CheckResult")
    fun refreshToken() {
        // Without a refresh token, tokenError is posted. A null repository returns without posting
        // any status.
        val rt = currentToken?.refreshToken
        if (rt != null) {
            val repository = authRepository ?: return
            // A BehaviorSubject also replays a value or error that arrives before the subscription
            // further down, so a fast response is not lost.
            val refreshSubject = BehaviorSubject.create<AuthToken>()
            // The request is sent only when shouldCheck returns false for this key.
            if (!repository.shouldCheck("refresh_aut_token_with_refresh_token")) {
                val params = hashMapOf<String, String?>(
                    "client_id" to repository.getClientId(),
                    "grant_type" to "refresh_token",
                    "refresh_token" to rt)
                // The handlers are given refreshSubject, and whatever they push into it is what
                // the subscription below turns into currentToken and a status.
                repository.getLoginClientFactory()
                    ?.createService(null)
                    ?.refreshToken(params)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(Schedulers.computation())
                    ?.map(AuthTokenInserter(repository))
                    ?.subscribe(
                            RefreshSuccessHandler(refreshSubject, repository),
                            RefreshErrorHandler(refreshSubject, repository))
            }

            refreshSubject
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        { token ->
                            currentToken = token
                            authorizationStatusSubject.onNext("validToken")
                        },
                        { authorizationStatusSubject.onNext("tokenError") })
        } else {
            authorizationStatusSubject.onNext("tokenError")
        }
    }

    /**
     * Resolves which user id to load: user_id wins, user_uuid is the fallback, and when both hold
     * the marker user_uuid is blanked and nothing is loaded. For example, user_id=marker with
     * user_uuid=abc looks up abc, user_id=guest_7 posts tokenError, and an empty id posts nothing
     * and only returns the stream.
     */
    fun loadStoredToken(): Observable<AuthToken> {
        var storedUuid = PrefsHelper.get(context, "user_id")
        val providerUuid = PrefsHelper.get(context, "user_uuid")
        // "none_1@" marks a missing stored id
        if ("none_1@" == storedUuid && "none_1@" != providerUuid) storedUuid = providerUuid
        else if ("none_1@" == storedUuid) {
            PrefsHelper.put(context, "user_uuid", "")
            storedUuid = ""
        }

        if (storedUuid.isNotEmpty()) {
            if ("none_1@" != storedUuid && !storedUuid.startsWith("guest_"))
                // Guest ids never reach the database lookup.
                authRepository?.database?.sso_dao()?.getAuthToken(storedUuid)?.let { authToken ->
                    val io = Schedulers.io() ?: throw NullPointerException("scheduler is null")
                    authToken.subscribeOn(io).subscribe(
                            { token ->
                                currentToken = token
                                // currentToken is set before this status is posted, so handlers
                                // that react to the status see the loaded token.
                                authorizationStatusSubject.onNext(
                                    token?.let {
                                        // Example with access expiry at 10:00 and refresh expiry
                                        // at 12:00: at 9:00 the result is validToken, at 11:00
                                        // refreshToken, and at 13:00 refreshTokenExpired. Access
                                        // expiry is checked first, so a still-valid access token
                                        // wins whatever the refresh expiry is.
                                        val now = ZonedDateTime.now()
                                        val refreshExpiry = it.getrefresh_token_expires_utc_LocalDateTime()
                                        val cls = when {
                                            now.isBefore(it.getAccess_token_expires_utc_LocalDateTime()) -> "validToken"
                                            now.isAfter(refreshExpiry) -> "refreshTokenExpired"
                                            else -> "refreshToken"
                                        }
                                        cls
                                    } ?: "tokenError"
                                )
                            },
                            { authorizationStatusSubject.onNext("tokenError") })
                }
            else authorizationStatusSubject.onNext("tokenError")
        }
        // Only tokens whose access token is still valid, without repeating the same access token
        return tokenSubject.filter { token ->
                val now = ZonedDateTime.now()
                // The filter runs on each emission, using the clock and currentToken at that
                // moment, so a token replayed to a later subscriber can be dropped even though it
                // passed before.
                val refreshExpiry = token.getrefresh_token_expires_utc_LocalDateTime()
                val cls = when {
                    now.isBefore(token.getAccess_token_expires_utc_LocalDateTime()) -> "validToken"
                    now.isAfter(refreshExpiry) -> "refreshTokenExpired"
                    else -> "refreshToken"
                }
                // and only the store's current one: after a log-out (no current token) the old one is not replayed
                "validToken" == cls && token.accessToken == currentToken?.accessToken
            }
            .distinctUntilChanged { oldToken, newToken -> oldToken.accessToken == newToken.accessToken }
    }
}
