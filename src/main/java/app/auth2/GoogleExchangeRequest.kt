/*
 * Exchanges the ID token and access token held in AuthToken2 for an app auth token, sending
 * provider_exchange parameters through the view model's session repository.
 */
package app.auth2

import java.util.HashMap
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import app.session2.AuthToken2

class GoogleExchangeRequest(private val viewModel: LoginViewModel) :
    (AuthToken2) -> Observable<AuthToken>? {

    override fun invoke(token: AuthToken2): Observable<AuthToken>? {
        // signInState and its idToken must be non-null here, or the call throws before the session
        // check below can return null.
        val webClientId = viewModel.signInState?.idToken!!
        val repository = viewModel.session ?: return null

        val tokenId = token.tokenId
        val secondaryToken = token.secondaryToken

        val params = HashMap<String, Any?>().apply {
            put("client_id", repository.getClientId())
            put("grant_type", "provider_exchange")
            put("provider", "google")
            put("id_token", tokenId)
            put("token", secondaryToken)
            put("exchange_client_id", webClientId)
        }

        return repository.fetchAuthToken(params, viewModel.authCallback)
    }
}
