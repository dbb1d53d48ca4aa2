/*
 * Loads user info for an access token as a single observable. The copy stored in the local
 * database under the token's sub claim comes first. When allowed, a fresh copy from the server
 * follows, which UserInfoSaver maps with the SSO repository before it is emitted. Returns null
 * when the AuthSession has no SSO repository.
 */
package app.auth2

import android.util.Log
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import auth.sso.UserInfoSaver
import jwt.JwtClaimReader
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import callaza.FirebaseHolder

class UserInfoLoader(
    val session: AuthSession
) : Function1<AuthToken, Observable<UserInfo>?> {
    override fun invoke(it: AuthToken): Observable<UserInfo>? {
        Log.d("aaa","tesxt")
        val obs = session.session?.let { session ->
            val token = it.accessToken!!

            val obs = arrayListOf<Observable<UserInfo>?>()
            // The JWT's sub claim is the key for the stored user info.
            val sub = JwtClaimReader.extractClaim(token, "sub")
            val user = session.database?.sso_dao()?.getUserInfo(sub)?.subscribeOn(Schedulers.io())?.toObservable()

            obs.add(user)

            val authToken: String = token
            val bearerToken: String = "Bearer $authToken"

            var userInfo: Observable<UserInfo>? = null

            // The remote fetch needs a connection and runs at most once in 12 seconds; otherwise
            // the UserInfo fetch time is cleared.
            if (FirebaseHolder.isConnected(session.context) && session.shouldFetch("UserInfo")) {
                // Server errors go to the AuthSession's network error handler. A null factory or
                // service leaves userInfo null, so only the stored copy is emitted.
                session.getLoginClientFactory()?.createService(this.session.networkErrorHandler)
                    ?.getUserInfo(
                        bearerToken
                    )?.let {
                        userInfo = it.map(
                            UserInfoSaver(
                                session
                            )
                        )
                    }
            } else {
                session.clearFetchTime("UserInfo")
            }

            if (null != userInfo) {
                obs.add(userInfo!!)
            }

            // The stored profile comes first, then the fetched one.
            Observable.concat(obs)
        }

        return obs
    }
}
