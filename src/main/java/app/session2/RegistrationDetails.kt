package app.session2

/**
 * What the register form collected (or the e-mail of a password reset): sent with the verified
 * e-mail code to create the account. birthdate is "yyyy-MM-dd", or empty.
 */
data class RegistrationDetails(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val birthdate: String?
)
