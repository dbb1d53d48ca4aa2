/*
 * Builds SSO token and email-verification requests through a login service factory and a client id
 * that subclasses must supply, since the base versions throw. Token requests run on the io
 * scheduler and are observed on the computation scheduler. Each received token has its uid stored
 * in preferences and is written to the SSO database before it is emitted. Methods return null
 * instead of an Observable when no factory, service or request stream is available.
 */
package auth.sso

import android.content.Context
import app.auth.ServiceFactory
import app.auth2.NetworkErrorHandler
import app.fensatro.profile.FeedCache
import imageloading.PrefsHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.SSODatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.EmailVerification
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken

open class SsoAuthRepository(context: Context) : FeedCache(context, 0) {

    val database = SSODatabase.getInstance(context)

    fun fetchAuthToken(objectMap: HashMap<String, Any?>, errorHandler: NetworkErrorHandler): Observable<AuthToken>? {
        getLoginClientFactory()?.let {
            val api = it.createService(errorHandler)
            val tokenObservable: Observable<AuthToken>? = api?.requestTokenWithObjects(objectMap)
            if (tokenObservable != null) {
                val scheduled = tokenObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                // stores the user id and the token, then passes the token on
                val mapper = { token: AuthToken ->
                    val uid: String = token.uid
                    PrefsHelper.putString(context, "user_id", uid)
                    database?.sso_dao()?.insert_updateAuthToken(token)

                    token
                }
                return scheduled.map(mapper)
            }
        }

        // Reached when the factory, the service or the request stream is null.
        return null
    }

    /**
     * Builds a user_migrate grant. getClientId runs first, so a subclass that does not override it
     * throws before any request is made.
     */
    fun migrateUser(email: String?, password: String?, token: String?, isExisting: Boolean, errorHandler: NetworkErrorHandler): Observable<AuthToken>? {
        val objectMap = HashMap<String, Any?>().apply {
            put("client_id", getClientId())
            put("grant_type", "user_migrate")
            put("code", token)
            put("email", email)
            put("new_password", password)
            put("is_existing", isExisting)
        }

        return fetchAuthToken(objectMap, errorHandler)
    }

    /**
     * Returns the service's verifyEmail stream directly, with no scheduler or storage step.
     */
    fun requestIdentifierCode(email: String?, tag: String?, errorHandler: NetworkErrorHandler): Observable<EmailVerification>? {
        val data = HashMap<String, String?>().apply {
            put("identifier_type", tag)
            put("identifier", email)
        }
        getLoginClientFactory()?.let {
            return it.createService(errorHandler)?.verifyEmail(data)
        }

        return null
    }

    /**
     * Subclasses must override this and getClientId, because the base version throws
     * NullPointerException instead of returning null.
     */
    open fun getLoginClientFactory(): ServiceFactory? {
        throw NullPointerException()
    }

    open fun getClientId(): String? {

        throw NullPointerException()
    }

    enum class AuthProvider {
        Fensatro, SportAlliance
    }
}
