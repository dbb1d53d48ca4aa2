/*
 * Both methods return nullable Observables, so callers must handle null as well as the emitted
 * item; updateProfile takes the user id, the old password and the new one.
 */
package ssocontract

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo

/**
 * The signed-in user's profile: read it and change it.
 */
interface SsoUserActions {
    fun userInfo(): Observable<UserInfo>?

    fun updateProfile(userId: String, oldPassword: String, newPassword: String): Observable<UpdateProfile>?
}
