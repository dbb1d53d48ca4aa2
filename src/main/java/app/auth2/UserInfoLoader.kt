package app.auth2

import android.util.Log
import auth.sso.UserInfoSaver
import jwt.JwtClaimReader
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo
import callaza.FirebaseHolder

class UserInfoLoader(
    val session: AuthSession
) : Function1<AuthToken, io.reactivex.l_2<*>?> {
    /**
     * Returns null without a session; otherwise builds an observable from the local user lookup
     * plus, when enabled, the remote user info fetch.
     */
    override fun invoke(it: AuthToken): io.reactivex.l_2<*>? {
        Log.d("aaa","tesxt")
        val obs = session.session?.let { session ->
            val token = it.accessToken

            val obs = arrayListOf<io.reactivex.l_2<*>?>()
            // The access token's "sub" claim keys the local user lookup.
            val sub = JwtClaimReader.extractClaim(token, "sub")
            val user = session.database?.sso_dao()?.getUserInfo(sub)?.f(t5.a_2.c)?.g()

            obs.add(user)

            val authToken: String = token
            val bearerToken: String = "Bearer $authToken"

            var userInfo: io.reactivex.l_2<UserInfo>? = null

            // The remote fetch needs a valid Firebase config and the UserInfo feature; otherwise
            // UserInfo is marked unavailable.
            if (FirebaseHolder.isValid(session.enabledFeatures) && session.hasFeature("UserInfo")) {
                session.loginClientFactory?.createService(this.session.networkErrorHandler)
                    ?.getUserInfo(
                        bearerToken
                    )?.let {
                        // Fetched user info is passed through UserInfoSaver for this session.
                        userInfo = q4.s_2(
                            it,
                            UserInfoSaver(
                                session
                            )
                        )
                    }
            } else {
                session.markUnavailable("UserInfo")
            }

            // Added only when a service was created.
            if (null != userInfo) {
                obs.add(userInfo!!)
            }

            io.reactivex.l_2.e(obs)
        }

        return obs
    }
}
