/*
 * Writes user info to the repository's SSO store and returns the same object for further chaining.
 */
package auth.sso

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

internal class UserInfoSaver(private val repository: SsoAuthRepository): Function1<UserInfo, UserInfo> {
    override fun invoke(userInfo: UserInfo): UserInfo {
        // Nothing is written when the database or DAO is null.
        repository.database?.sso_dao()?.insert_updateUserInfo(userInfo)

        return userInfo
    }
}
