/*
 * Hands an exchanged auth token, null included, to AuthPresenter.onAuthTokenResult for its
 * presenter.
 */
package app.auth2

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class ExchangedTokenSaver(private val viewModel: AuthPresenter) : (AuthToken?) -> Unit {
    override fun invoke(token: AuthToken?) {
        AuthPresenter.onAuthTokenResult(viewModel, token)
    }
}
