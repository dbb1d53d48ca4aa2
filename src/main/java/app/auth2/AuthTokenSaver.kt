/*
 * Forwards a possibly null auth token to AuthPresenter.onAuthTokenResult for the presenter it
 * holds.
 */
package app.auth2

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class AuthTokenSaver(private val viewModel: AuthPresenter) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        AuthPresenter.onAuthTokenResult(viewModel, token)
    }
}
