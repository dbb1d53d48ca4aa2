/*
 * Holds a token id and an optional secondary token that may be null.
 */
package app.session2

class AuthToken2(
    val tokenId: String,
    val secondaryToken: String?
)
