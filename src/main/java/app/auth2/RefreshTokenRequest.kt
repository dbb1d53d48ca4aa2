package app.auth2

import java.util.HashMap
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import q4.a0_2
import t5.a_2

/**
 * Returns null when authRepository, the login factory or its service is absent.
 */
class RefreshTokenRequest(private val coordinator: AppServices) : (AuthToken) -> a0_2? {
    override fun invoke(token: AuthToken): a0_2? {
        val refreshToken = token.refreshToken

        return coordinator.authRepository?.run {
            val params = HashMap<String, Any>().apply {
                put("client_id", clientId)
                put("grant_type", "browser_authorization")
                // Throws if the token carries no refresh token.
                put("refresh_token", refreshToken!!)
            }

            val loginFactory = loginClientFactory
            val service = loginFactory?.createService(null)

            service?.requestBrowserLoginCode(params)
                ?.n(a_2.c)
        }
    }
}
