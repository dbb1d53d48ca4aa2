/*
 * Passes the exchanged auth token, even if null, to LoginViewModel.publishAuthTokenStatus for its
 * view model.
 */
package app.auth2

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class FacebookTokenSaver(private val viewModel: LoginViewModel) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        LoginViewModel.publishAuthTokenStatus(viewModel, token)
    }
}
