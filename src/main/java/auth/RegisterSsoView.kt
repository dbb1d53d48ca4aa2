package auth

/**
 * The registration screen (RegisterActivity) as its presenter drives it.
 */
interface RegisterSsoView {
    fun hideLoading()
    fun showVerificationCode()
    fun onFinish()
    fun showAccountAlreadyExists()
    fun showVerificationCodeError()
    fun clearInputs()
    fun showBirthdate(birthdate: String)
}
