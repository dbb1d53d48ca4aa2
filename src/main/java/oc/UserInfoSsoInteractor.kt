package oc

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * What the account details screen asks of the account: its profile, and a change of name and birthdate.
 */
interface UserInfoSsoInteractor {
    fun userInfo(): Observable<UserInfo>?

    /** Sends the new names and birthdate ("yyyy-MM-dd", or null to leave it). */
    fun updateProfile(givenName: String, familyName: String, birthdate: String?): Observable<UpdateProfile>?
}
