package contracts

/**
 * The sign-in screen (LoginActivity) as its presenter drives it.
 */
interface LoginSsoView {
    fun showLoginFailedDialog()
    fun hideProgress()
    fun setGoogleLoginVisible(visibility: Boolean)
    fun showProgress()
    fun hideBanner()
    fun showBanner()
    fun showInvalidEmailError()
    fun showRetryError()
    fun navigateHome()
    fun openCodeVerification()
    fun openForgotPassword()
    fun setFacebookLoginVisible(visibility: Boolean)
    fun onFinish()
    fun logLoginEvent()
    fun showResetPasswordDialog()

    // The presenter's status and provider handlers name the same steps by what happened.

    /** The loading is the screen's progress cover (its "banner", which a log-in shows); the retry dialog's Ok hides it on the paths that don't. */
    fun hideLoading() = hideBanner()

    fun showLoading() = showBanner()

    fun showInvalidEmail() = showInvalidEmailError()

    /** An e-mail code was sent: the code screen opens. */
    fun showVerificationCode() = openCodeVerification()

    fun showLoginFailed() = showLoginFailedDialog()

    fun showLoginSuccess() = logLoginEvent()

    /** The account must move to the new sign-in: its e-mail code screen leads through it. */
    fun showMigrationRequired() = openCodeVerification()

    fun showGenericError() = showRetryError()

    /** The club's own identity provider resets a password in the app's reset dialog. */
    fun showFensatroLogin() = showResetPasswordDialog()

    /** The ticketing identity provider resets a password on its own web page. */
    fun showSportAllianceLogin() = openForgotPassword()
}
