/*
 * Turns SSO token-flow status strings into actions on SsoAuthManager. Success marks the user
 * logged in and syncs notification tags and the user id, while failures clear the session or emit
 * an error code; null or unknown statuses do nothing.
 */
package app.auth2

import imageloading.PrefsHelper

class AuthStatusHandler(private val viewModel: SsoAuthManager) : (String?) -> Unit {
    override fun invoke(status: String?) {
        if (status != null) {
            when (status) {
                "onSuccessAuthTokenRequest" -> {
                    // SessionChecker.isLoggedIn reads this same key and compares it with "ok".
                    PrefsHelper.put(viewModel.context, "logged_in", "ok")
                    viewModel.getNotificationTopicsProvider()?.sendTags(viewModel.context)
                    viewModel.syncUserId()
                }

                "onErrorAuthTokenRequest" -> viewModel.clearSession()

                "needLogin" -> {
                    viewModel.errorSubject.onNext("needLogin")
                    viewModel.clearSession()
                }

                "errorhappened" -> viewModel.errorSubject.onNext("showGenericError")
            }
        }
    }
}
