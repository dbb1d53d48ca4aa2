package auth

/**
 * The e-mail code screen (CodeVerificationActivity) as its presenter drives it.
 */
interface CodeVerificationView2 {
    fun clearCodeInput()
    fun hideLoading()
    fun showWrongCodeError()
    fun showAccountNotFound()
    fun showAccountAlreadyExists()
    fun onFinish()
    fun showCodeExpired()
    fun showCodeExpiredError()
    fun showSetNewPasswordDialog()
    fun showSetNewOrExistingPasswordDialog()
    fun showGenericError()
    fun showTooManyRequests()

    /** Stops listening to the code input. */
    fun unbind()

    /** Drops the screen's views. */
    fun onDestroyView()
}
