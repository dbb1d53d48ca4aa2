/*
 * Exchanges a Facebook access token for an app auth token by sending provider_exchange parameters
 * through the view model's session repository.
 */
package app.auth2

import java.util.HashMap
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class FacebookExchangeRequest(private val viewModel: LoginViewModel) :
    (String) -> Observable<AuthToken>? {

    override fun invoke(token: String): Observable<AuthToken>? {
        // Without a session the exchange is skipped, and the caller gets null instead of a stream.
        val repository = viewModel.session ?: return null

        val params = HashMap<String, Any?>().apply {
            put("client_id", repository.getClientId())
            put("grant_type", "provider_exchange")
            put("provider", "facebook")
            put("token", token)
        }

        return repository.fetchAuthToken(params, viewModel.authCallback)
    }
}
