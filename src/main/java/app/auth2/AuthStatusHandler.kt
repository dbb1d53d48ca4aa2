package app.auth2

import app.notifications.g_2
import prefs.PrefsHelper

/**
 * Maps auth status strings to side effects; null and unrecognized statuses are ignored.
 */
class AuthStatusHandler(private val viewModel: SsoAuthManager) : (String?) -> Unit {
    override fun invoke(status: String?) {
        if (status != null) {
            when (status) {
                "onSuccessAuthTokenRequest" -> {
                    // Written before syncing so SessionChecker.isLoggedIn reports true from here
                    // on.
                    PrefsHelper.put(viewModel.context, "logged_in", "ok")
                    if (viewModel.getFacebookToken() != null) {
                        g_2.X(viewModel.session)
                    }
                    viewModel.syncUserId()
                }

                "onErrorAuthTokenRequest" -> viewModel.clearSession()

                "needLogin" -> {
                    viewModel.errorSubject.b("needLogin")
                    viewModel.clearSession()
                }

                "errorhappened" -> viewModel.errorSubject.b("showGenericError")
            }
        }
    }
}
