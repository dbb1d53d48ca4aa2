package oc

/**
 * The account details screen (UserInfoActivity) as its presenter drives it.
 */
interface UserInfoSsoView {
    fun showGivenName(givenName: String)
    fun showFamilyName(familyName: String)
    fun showEmail(email: String)
    fun showBirthdate(birthdate: String)
    fun showUserInfoLoaded()
    fun showProfileUpdated()
    fun finishScreen()
    fun hideLoading()
    fun showGenericError()
    fun enableSubmit()
    fun disableSubmit()
}
