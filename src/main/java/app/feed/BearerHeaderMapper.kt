/*
 * Turns an auth token into an Authorization header value by prefixing its access token with
 * "Bearer ".
 */
package app.feed

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class BearerHeaderMapper : (AuthToken) -> String {

    override fun invoke(token: AuthToken): String {
        return "Bearer ${token.accessToken}"
    }

    companion object {
        val INSTANCE = BearerHeaderMapper()
    }
}
