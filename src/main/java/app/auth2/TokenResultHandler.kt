/*
 * Callback that hands each token result, null included, to LoginViewModel.publishAuthTokenStatus
 * along with the view model it was built with.
 */
package app.auth2

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class TokenResultHandler(private val presenter: LoginViewModel): Function1<AuthToken?, Unit> {
    override fun invoke(p1: AuthToken?) = Unit
        .also {
            LoginViewModel.publishAuthTokenStatus(presenter, p1)
        }
}
