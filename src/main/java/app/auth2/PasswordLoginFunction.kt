/*
 * Turns the chosen auth provider into a password token request on the view model's session and
 * routes the result to presenter.authCallback. When there is no session it returns null and sends
 * no request.
 */
package app.auth2

import auth.sso.SsoAuthRepository
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class PasswordLoginFunction(
    private val presenter: LoginViewModel,
    private val username: String,
    private val password: String): Function1<SsoAuthRepository.AuthProvider, Observable<AuthToken>?> {

    override fun invoke(p1: SsoAuthRepository.AuthProvider): Observable<AuthToken>? = presenter.session?.let { session ->
        session.fetchAuthToken(
            hashMapOf<String, Any?>(
                "client_id" to session.getClientId(),
                "username" to username,
                "password" to password)
                .apply {
                    // Every request carries client_id, username and password, and the provider
                    // only adds the grant fields. For example, Fensatro gives grant_type=password,
                    // SportAlliance gives grant_type=provider_exchange with
                    // provider=sports_alliance, and any other provider sends no grant_type.
                    when (p1) {
                        SsoAuthRepository.AuthProvider.SportAlliance -> {
                            put("grant_type", "provider_exchange")
                            put("provider", "sports_alliance")
                        }

                        SsoAuthRepository.AuthProvider.Fensatro -> put("grant_type", "password")
                        else -> {}
                    }
                },
            presenter.authCallback
        )
    }
}
