package app.auth.handlers

import auth.sso.SsoAuthRepository.AuthProvider

/**
 * Handles the SSO provider code. Notifies the view of the corresponding provider login screen.
 *
 * @property presenter The login presenter.
 * @suppress
 */
class SsoProviderHandler(val presenter: LoginPresenter) : Function1<AuthProvider?, Unit> {
    /**
     * @suppress
     */
    override fun invoke(authProvider: AuthProvider?): Unit {
        // The view is read once; a null view makes every branch a no-op.
        val view = presenter.view

        // A null provider shows a generic error without hiding loading; a provider without a
        // branch leaves loading showing.
        if (authProvider != null) {
            when (authProvider) {
                AuthProvider.Fensatro -> {
                    view?.let {
                        it.hideLoading()
                        it.showFensatroLogin()
                    }
                }

                AuthProvider.SportAlliance -> {
                    view?.let {
                        it.hideLoading()
                        it.showSportAllianceLogin()
                    }
                }

                else -> {}
            }
        } else {
            view?.showGenericError()
        }
    }
}
