/*
 * Given an auth token, builds a profile update call that carries the names and an optional
 * birthdate and sends a Bearer header through the session's login client.
 */
package app.auth2

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

class ProfileUpdateRequest(
    val viewModel: AuthSession,
    val given_name: String,
    val family_name: String,
    val birthdate: String?
) : Function1<AuthToken, Observable<UpdateProfile>?> {
    override fun invoke(t: AuthToken): Observable<UpdateProfile>? {

        val token = "Bearer ${t.accessToken}"
        // Returns null when the AuthSession has no SSO repository or no client factory. HTTP
        // errors go to the session's networkErrorHandler.
        viewModel.session?.let {
            val map = HashMap<String, String>().apply {
                put("given_name", given_name)
                put("family_name", family_name)
                // A null birthdate leaves the key out of the map.
                birthdate?.let { put("birthdate", it) }

            }
            return it.getLoginClientFactory()?.createService(viewModel.networkErrorHandler)
                ?.updateProfile(
                    token, map
                )
        }
        return null
    }
}
