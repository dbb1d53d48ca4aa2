package app.content

import android.content.Context
import app.session.AppManager
import data.api.DefaultApiClient
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import requests.ClubcastRequest
import subscription.SubscriptionChecker
import uk.co.zenvetor.club_database.ClubDatabase

/**
 * Where the subscriber-only content feed comes from, and who may fetch it: the feed rows cached in
 * the club database, the club's feed api, and the user's entitlements. A user holds an entitlement
 * when a role of their profile is one of the roles the metaconfiguration grants it, the same test
 * the video sign-in makes.
 */
class SubscribedFeedRepository(context: Context, override val subscriptionId: String) : SubscriptionChecker {

    val database: ClubDatabase = ClubDatabase.getInstance(context)
    val api: ClubcastRequest? = DefaultApiClient(context).getService(null) as ClubcastRequest?
    private val session: AppManager? = AppManager.InstanceProvider.get(context)
    private val roles: ProfileRolesRepository = run {
        if (ProfileRolesRepository.instance == null) {
            synchronized(ProfileRolesRepository::class.java) {
                if (ProfileRolesRepository.instance == null) {
                    ProfileRolesRepository.instance = ProfileRolesRepository(context)
                }
            }
        }
        ProfileRolesRepository.instance!!
    }

    override val authToken: AuthToken?
        get() = session?.ssoToken?.currentToken

    override fun hasAccess(subscriptionId: String): Boolean {
        val userRoles = roles.feed?.roles ?: return false
        val granting = roles.rolesCache[subscriptionId] ?: return false
        return userRoles.any { it in granting }
    }

    /** Reloads the user's profile roles and the entitlements, for the next check. */
    override fun requestAccess(subscriptionId: String) {
        roles.loadRoles()
    }
}
