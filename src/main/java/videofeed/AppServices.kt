package videofeed

import android.content.Context
import app.content.ProfileRolesRepository
import app.feed3.NewsSingleton
import login.AuthPresenter
import login.LoginRetryHandler
import login.RoleResolver
import login.SysEntitlementsMapper
import app.session.AppManager
import app.auth2.SessionChecker
import io.reactivex.Observable
import app.videofeed.FeedSubscriber
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

/**
 * Creates the NewsSingleton and ProfileRolesRepository instances if absent, reusing any existing
 * instance.
 */
class AppServices constructor(context_: Context): AuthPresenter(context_) {
    val tokenStore: AppManager?  = AppManager.InstanceProvider.get(context_)
    val sessionRepository: NewsSingleton?
    val sessionStore: ProfileRolesRepository?
    companion object {
        // Volatile, so an instance written by one thread is visible to others.
        @Volatile
        @JvmField
        var instance: AppServices? = null
    }
    init {
        // Checked again inside the class lock, so concurrent creation builds one instance.
        if (NewsSingleton.instance == null) {
            synchronized(NewsSingleton::class.java) {
                if (NewsSingleton.instance == null) {
                    NewsSingleton.instance = NewsSingleton(context_)
                }
            }
        }
        sessionRepository = NewsSingleton.instance
        if (ProfileRolesRepository.instance == null) {
            synchronized(ProfileRolesRepository::class.java) {
                if (ProfileRolesRepository.instance == null) {
                    ProfileRolesRepository.instance = ProfileRolesRepository(context_)
                }
            }
        }
        sessionStore = ProfileRolesRepository.instance
    }

    /** The sign-in state kept by the SSO token store; null without the app manager. */
    val session: SessionChecker?
        get() = tokenStore?.ssoToken

    /**
     * Entries are checked against their entitlements (readEntry, readSession) only when the
     * metaconfiguration gave role-based entitlements.
     */
    val useEntryQuery: Boolean
        get() = sessionStore?.rolesCache?.isNotEmpty() == true

    /** Searches the video platform for the entry query; null without the session repository. */
    val apiClient: EntrySearch?
        get() = sessionRepository?.let { EntrySearch(it) }

    class EntrySearch(private val repository: NewsSingleton) {
        /**
         * Blocks until the search answers. Offline or on a failed request it throws the stream's
         * error ("not_connected", "feed_error"), not blockingFirst's wrapper of it.
         */
        fun query(query: String): VideoSearch =
            try {
                Observable.create(FeedSubscriber(4, repository, query)).blockingFirst() as VideoSearch
            } catch (e: RuntimeException) {
                throw e.cause ?: e
            }
    }

    /** The entitlements of the first entry found. */
    fun readEntry(search: VideoSearch): List<Any> = SysEntitlementsMapper(this).invoke(search)

    /** The access code for the entitlements (RoleResolver): 1 to 4, the licence id requested. */
    @Suppress("UNCHECKED_CAST")
    fun readSession(entitlements: List<Any>): Int = RoleResolver(this).invoke(entitlements as List<String?>)

    fun onSessionReady(access: Int, entryId: String, callback: LoginCallback) =
        LoginRetryHandler(this, entryId, callback).invoke(access)

    /** A failed entry search reports like a failed session request: 6 offline, otherwise 5. */
    fun onSessionFailed(error: Throwable, entryId: String, callback: LoginCallback) {
        callback.onError(if (error.message == "not_connected") 6 else 5)
    }
}
