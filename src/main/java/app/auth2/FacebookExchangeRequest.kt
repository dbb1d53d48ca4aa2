package app.auth2

import java.util.HashMap
import q4.s_2

class FacebookExchangeRequest(private val viewModel: LoginViewModel) :
    (String) -> s_2? {

    override fun invoke(token: String): s_2? {
        // Without a repository no request is made and callers receive null.
        val repository = viewModel.authRepository ?: return null

        val params = HashMap<String, Any>().apply {
            put("client_id", repository.clientId)
            put("grant_type", "provider_exchange")
            put("provider", "facebook")
            // The Facebook access token itself is exchanged for an app token.
            put("token", token)
        }

        return repository.fetchAuthToken(params, viewModel.authCallback)
    }
}
