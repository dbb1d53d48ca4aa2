package ssocontract

import java.util.Locale

/**
 * The registration, e-mail code, password reset and account migration steps of the SSO manager.
 * The flow type ("email_register", "email_reset", "email_migrate") decides what the code is for.
 */
interface SsoRegisterActions {
    fun setFlowType(type: String)

    fun getFlowType(): String?

    fun setRegisterData(cis: String, rut: String, firstName: String, lastName: String, fullDate: String, locale: Locale)

    fun formatDateOfBirth(mills: Long, locale: Locale): String

    fun submitRegistration()

    fun setVerificationCode(verificationCode: String)

    fun continueFlow()

    fun resendCode()

    fun cancelRegistration()

    fun startVerificationPolling()

    fun recoverPassword(email: String)

    fun resetPassword(newPassword: String)

    fun migrateWithNewPassword(password: String)

    fun migrateWithExistingPassword(password: String)

    fun matchesPassword(password: String): Boolean
}
