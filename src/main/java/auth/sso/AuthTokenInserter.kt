/*
 * Writes a token to the repository's SSO store and hands the same token back.
 */
package auth.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

internal class AuthTokenInserter(private val repository: SsoAuthRepository): Function1<AuthToken, AuthToken> {

    override fun invoke(token: AuthToken): AuthToken {
        // A null database or DAO skips the write silently.
        repository.database?.sso_dao()?.insert_updateAuthToken(token)

        return token
    }
}
