/*
 * Builds the email registration call from the result of the preceding check. A false result gives
 * an empty stream. Otherwise it assembles a register-grant parameter map and asks the presenter's
 * auth repository for a token, returning null when the presenter has no repository.
 */
package app.auth2

import java.util.HashMap
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class EmailRegistrationRequest(
    private val viewModel: AuthPresenter,
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val birthdate: String?,
    private val code: String
) : (Boolean) -> Observable<AuthToken>? {

    override fun invoke(approved: Boolean): Observable<AuthToken>? {
        // Registration only goes ahead when a verification code is needed
        if (!approved) {
            // When not approved, an empty stream is returned and no request is built.
            return Observable.empty()
        }
        return viewModel.authRepository?.run {
            val params = HashMap<String, Any?>().apply {
                put("client_id", getClientId())
                put("grant_type", "register")

                // An empty code is left out of the map entirely, not sent as an empty value, so
                // code "" yields no code key.
                if (code.isNotEmpty()) {
                    put("code", code)
                }

                put("email", email)
                put("password", password)
                put("first_name", firstName)
                put("last_name", lastName)

                // A null birthdate leaves the key out of the map.
                birthdate?.let {
                    put("birthdate", it)
                }
            }

            // The presenter's token source travels with the parameters.
            fetchAuthToken(params, viewModel.tokenSource)
        }
    }
}
