package app.auth2

import java.util.HashMap
import io.reactivex.l_2

class EmailRegistrationRequest(
    private val viewModel: AuthPresenter,
    private val email: String,
    private val password: String,
    private val firstName: String,
    private val lastName: String,
    private val birthdate: String?,
    private val code: String
) : (Boolean) -> Any? {

    override fun invoke(approved: Boolean): Any? {
        // Registration only goes ahead when a verification code is needed
        if (!approved) {
            // When not approved, l_2.h(null) is returned and no request is built.
            return l_2.h(null)
        }
        // Returns null when there is no authRepository.
        return viewModel.authRepository?.run {
            val params = HashMap<String, Any>().apply {
                put("client_id", clientId)
                put("grant_type", "register")

                // An empty code is left out rather than sent blank.
                if (code.isNotEmpty()) {
                    put("code", code)
                }

                put("email", email)
                put("password", password)
                put("first_name", firstName)
                put("last_name", lastName)

                // Birthdate is optional and omitted when null.
                birthdate?.let {
                    put("birthdate", it)
                }
            }

            fetchAuthToken(params, viewModel.tokenSource)
        }
    }
}
