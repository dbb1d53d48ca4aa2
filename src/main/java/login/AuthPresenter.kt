/*
 * Runs a login through RxJava. requestAccessToken waits for an access token from the token store,
 * then either looks up a session key with ContentFetcher for licence 4 or calls requestSession,
 * which asks ContentSource for a session. Both methods cast this to AppServices, so the object
 * must also implement it, or a ClassCastException is thrown. Each method disposes its own previous
 * subscription before starting. Every outcome reaches the caller only through LoginCallback, as a
 * key on success or an integer code on failure.
 */
package login

import android.annotation.SuppressLint
import android.content.Context
import app.feed3.ContentFetcher
import app.videofeed.ContentSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import observers.CallbackObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession
import schedulers.SchedulerProvider
import videofeed.AppServices

open class AuthPresenter(context_: Context) {
    var sessionSubscription: Disposable? = null
    var tokenSubscription: Disposable? = null
    val isInternetAvailable: Boolean = true

    fun requestAccessToken(licenceId: Int, licenceKey: String?, callback: LoginCallback) {
        tokenSubscription?.dispose()

        val tokenStore = (this as AppServices).tokenStore
        val observer: CallbackObserver<AuthToken>?
        if (tokenStore != null) {
            // the first valid StreamAMG access token only: a later one (a refresh, the next user's after a log-out) does
            // not request this entry again
            val tokens: Observable<AuthToken> =
                tokenStore.getAuthToken()!!.subscribeOn(SchedulerProvider.io).distinctUntilChanged { old: AuthToken, new: AuthToken ->
                    old.access_token_streamamg == new.access_token_streamamg
                }.take(1)

            observer = CallbackObserver<AuthToken>(
                { token ->
                    val accessToken = token.access_token_streamamg
                    if (accessToken != null) {
                        // Licence 4 first tries a stored session key. SessionKeyHandler and
                        // SessionRetryHandler both fall back to requestSession when no key arrives
                        // or an error occurs.
                        if (licenceId == 4) {
                            val repository = (this as AppServices).sessionRepository!!
                            val sessionKeys: Observable<KSession?> =
                                Observable.create(ContentFetcher(repository, accessToken, licenceKey, 4)) as Observable<KSession?>
                            sessionKeys.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)
                            sessionKeys.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).subscribe(
                                CallbackObserver<KSession?>(
                                    SessionKeyHandler(accessToken, licenceKey, callback, this),
                                    SessionRetryHandler(accessToken, licenceKey, callback, this),
                                    Functions.EMPTY_ACTION
                                )
                            )
                        } else {
                            requestSession(accessToken, licenceKey, callback)
                        }
                    } else {
                        // Only the first token is taken, so a token without a StreamAMG access
                        // token ends the request with code 5 and no later token is tried.
                        callback.onError(5)
                    }
                },
                { error: Throwable ->
                    val message = error.message
                    if (message != null) {
                        // Only the exact message needLogin maps to 0; other messages and a null
                        // message both give 5.
                        if (message == "needLogin") {
                            callback.onError(0)
                        } else {
                            callback.onError(5)
                        }
                    } else {
                        callback.onError(5)
                    }
                },
                Functions.EMPTY_ACTION
            )
            tokens.subscribe(observer)
        } else {
            // Without a token store nothing is requested, and the callback is not called from
            // here.
            observer = null
        }
        tokenSubscription = observer
    }

    @SuppressLint("CheckResult")
    fun requestSession(accessToken: String?, licenceKey: String?, callback: LoginCallback) {
        sessionSubscription?.dispose()

        val repository = (this as AppServices).sessionRepository!!
        val sessions: Observable<KSession> = Observable.create(ContentSource<KSession>(repository, accessToken, licenceKey, 3))
        sessions.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)

        val observer = MaybeCallbackObserver<KSession?>(
            { session ->
                if (session != null) {
                    val status = session.status
                    val listener = callback
                    // Status -1 succeeds only with a non-null key and otherwise reports nothing.
                    // Statuses 0 to 4 pass through as error codes, and any other status gives 11;
                    // for example, status 7 calls onError(11).
                    when (status) {
                        -1 -> if (session.kSession != null) {
                            listener.onSuccess(session.kSession)
                        }
                        0 -> listener.onError(0)
                        1 -> listener.onError(1)
                        2 -> listener.onError(2)
                        3 -> listener.onError(3)
                        4 -> listener.onError(4)
                        else -> listener.onError(11)
                    }
                }
            },
            { error: Throwable ->
                val result = if (error.message == "not_connected") 6 else 5
                // Only the exact message not_connected gives 6; any other error gives 5.
                callback.onError(result)
            },
            Functions.EMPTY_ACTION
        )
        // lastElement handles only the final session, once the source completes. A source that
        // completes empty calls neither callback method.
        sessions.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main).lastElement().subscribe(observer)
        // Kept so the next requestSession can dispose a request still in progress.
        sessionSubscription = observer
    }

    interface LoginCallback {
        fun onError(error: Int)
        fun onSuccess(accessToken: String)
    }
}
