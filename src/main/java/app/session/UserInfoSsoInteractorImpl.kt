package app.session

import io.reactivex.Observable
import oc.UserInfoSsoInteractor
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * The account details through the SSO manager: the stored and fetched profile, and the profile update.
 */
class UserInfoSsoInteractorImpl(private val manager: AppManager) : UserInfoSsoInteractor {

    override fun userInfo(): Observable<UserInfo>? = manager.userInfo()

    override fun updateProfile(givenName: String, familyName: String, birthdate: String?): Observable<UpdateProfile>? =
        manager.updateProfile(givenName, familyName, birthdate ?: "")
}
