package subscription

import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import org.threeten.bp.ZonedDateTime

/**
 * The check in front of subscriber-only content: the signed-in user's token, the subscription
 * (entitlement) the content needs, whether the user holds it, and the request that reloads the
 * user's entitlements.
 */
interface SubscriptionChecker {
    /** The signed-in user's token; null when nobody is signed in. */
    val authToken: AuthToken?

    /** The entitlement the content needs. */
    val subscriptionId: String

    fun hasAccess(subscriptionId: String): Boolean

    fun requestAccess(subscriptionId: String)

    companion object {
        /**
         * A token is valid while its access token has not expired, the same test TokenStore makes;
         * no token, or one without an expiry, is not valid.
         */
        @JvmStatic
        fun isTokenValid(token: AuthToken?): Boolean {
            val expiry = token?.getAccess_token_expires_utc_LocalDateTime() ?: return false
            return token.accessToken != null && ZonedDateTime.now().isBefore(expiry)
        }
    }
}
