package app.migration

/**
 * The e-mail and password last typed on the login screen: an account of the old sign-in is moved
 * to the identity server under this e-mail.
 */
data class MigrationInfo(val email: String, val password: String)
