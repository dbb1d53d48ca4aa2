package app.auth.handlers

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * Compares two [UserInfo] objects for equality.
 *
 * @suppress
 */
object UserInfoEqualityComparator : Function2<UserInfo, UserInfo, Boolean> {
    /**
     * @suppress
     */
    override fun invoke(old: UserInfo, new: UserInfo): Boolean {
        // Equality is whatever UserInfo.equals decides.
        return old == new
    }
}
