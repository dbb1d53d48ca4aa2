package uk.co.wellera.ui.singlesignon

/**
 * A screen that shows the two password forms of an account migration (set a new password, or keep the current
 * one): it keeps each form's laid-out height, so a collapsed form can open to it again.
 */
interface SsoFormHost {
    var newPasswordFormHeight: Int
    var existingPasswordFormHeight: Int

    fun binding(): PasswordFormsBinding
}
