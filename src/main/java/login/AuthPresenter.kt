package login

import android.annotation.SuppressLint
import android.content.Context
import app.ui.LoginResultListener
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession
import schedulers.SchedulerProvider
import videofeed.AppServices

open class AuthPresenter(context_: Context) {
    var sessionSubscription: p4.b_2<*>? = null
    var tokenSubscription: n4.h_2<*>? = null
    val isInternetAvailable: Boolean = true

    fun requestAccessToken(licenceId: Int, licenceKey: String?, callback: LoginCallback) {
        // Drops any earlier token request so that a stale stream cannot reach the callback.
        tokenSubscription?.dispose()

        // The presenter must also be an AppServices; otherwise this cast throws
        // ClassCastException.
        val tokenStore = (this as AppServices).tokenStore
        val observer: n4.h_2<AuthToken>?
        if (tokenStore != null) {
            // only react when the StreamAMG access token changes
            val tokens: io.reactivex.l_2<AuthToken> =
                q4.e(tokenStore.tokenUpdates().n(SchedulerProvider.io)) { old: AuthToken, new: AuthToken ->
                    old.access_token_streamamg == new.access_token_streamamg
                }

            observer = n4.h_2<AuthToken>(
                { token ->
                    val accessToken = token.access_token_streamamg
                    if (accessToken != null) {
                        // Licence 4 fetches a session key first. Its handlers fall back to
                        // requestSession when the key is empty or the fetch fails.
                        if (licenceId == 4) {
                            val repository = (this as AppServices).sessionRepository!!
                            val sessionKeys: io.reactivex.l_2<KSession?> =
                                q4.c { repository.fetchSessionKey(accessToken, licenceKey) }
                            sessionKeys.n(SchedulerProvider.io).i(SchedulerProvider.main)
                            sessionKeys.n(SchedulerProvider.io).i(SchedulerProvider.main).c(
                                n4.h_2<KSession?>(
                                    SessionKeyHandler(accessToken, licenceKey, callback, this),
                                    SessionRetryHandler(accessToken, licenceKey, callback, this),
                                    l4.a_2.c
                                )
                            )
                        } else {
                            requestSession(accessToken, licenceKey, callback)
                        }
                    } else {
                        (callback as LoginResultListener).onLoginResult(5)
                    }
                },
                { error: Throwable ->
                    val message = error.message
                    // Only the message "needLogin" reports 0. Every other error, including one
                    // without a message, reports 5.
                    if (message != null) {
                        if (message == "needLogin") {
                            (callback as LoginResultListener).onLoginResult(0)
                        } else {
                            (callback as LoginResultListener).onLoginResult(5)
                        }
                    } else {
                        (callback as LoginResultListener).onLoginResult(5)
                    }
                },
                l4.a_2.c
            )
            tokens.c(observer)
        } else {
            // Without a token store no request is made, no callback fires, and the subscription is
            // left null.
            observer = null
        }
        tokenSubscription = observer
    }

    @SuppressLint("CheckResult")
    fun requestSession(accessToken: String?, licenceKey: String?, callback: LoginCallback) {
        // Disposes any pending session request before a new one starts.
        sessionSubscription?.let { k4.c.a(it) }

        val repository = (this as AppServices).sessionRepository!!
        val sessions: io.reactivex.l_2<KSession?> = q4.c { repository.fetchSession(accessToken, licenceKey) }
        sessions.n(SchedulerProvider.io).i(SchedulerProvider.main)

        // Errors whose message is "not_connected" report 6; all others report 5.
        val observer = p4.b_2<KSession?>(
            { session ->
                if (session != null) {
                    val status = session.status
                    val listener = callback as LoginResultListener
                    // Status -1 delivers the session key instead of a result code and stays silent
                    // when that key is null. Statuses 0 to 4 pass through unchanged, and any other
                    // status reports 11.
                    when (status) {
                        -1 -> if (session.kSession != null) {
                            listener.onSessionKey(session.kSession)
                        }
                        0 -> listener.onLoginResult(0)
                        1 -> listener.onLoginResult(1)
                        2 -> listener.onLoginResult(2)
                        3 -> listener.onLoginResult(3)
                        4 -> listener.onLoginResult(4)
                        else -> listener.onLoginResult(11)
                    }
                }
            },
            { error: Throwable ->
                val result = if (error.message == "not_connected") 6 else 5
                (callback as LoginResultListener).onLoginResult(result)
            },
            l4.a_2.c
        )
        q4.h_2(sessions.n(SchedulerProvider.io).i(SchedulerProvider.main)).b(observer)
        // Kept so that the next call can dispose it.
        sessionSubscription = observer
    }

    interface LoginCallback
}
