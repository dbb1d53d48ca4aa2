/*
 * Trades a stored refresh token for a browser login code. It builds browser_authorization
 * parameters and calls the login service, subscribing on the IO scheduler.
 */
package app.auth2

import java.util.HashMap
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.BrowserLoginCode

class RefreshTokenRequest(private val coordinator: AppServices) : (AuthToken) -> Observable<BrowserLoginCode>? {
    override fun invoke(token: AuthToken): Observable<BrowserLoginCode>? {
        val refreshToken = token.refreshToken

        // The result is null when analytics is null, and also when the login factory or its
        // service is missing.
        return coordinator.analytics?.run {
            val params = HashMap<String, Any?>().apply {
                put("client_id", getClientId())
                put("grant_type", "browser_authorization")
                // A token whose refresh token is null throws here instead of yielding null.
                put("refresh_token", refreshToken!!)
            }

            val loginFactory = getLoginClientFactory()
            val service = loginFactory?.createService(null)

            service?.requestBrowserLoginCode(params)
                ?.subscribeOn(Schedulers.io())
        }
    }
}
