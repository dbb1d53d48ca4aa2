/*
 * Loads a user's roles from two sources, the signed-in profile and the metaconfiguration, and
 * combines their answers into one Boolean. loadRoles builds each source as an observable that
 * turns its own outcome, failure included, into a true or false. It runs both sources concurrently
 * and reports the AND of everything they emitted on a PublishSubject. Its handlers write the
 * profile feed and rolesCache as side effects. Construction sets api, the shared FensaTroManager
 * and rolesCache, then starts loadRoles.
 */
package app.content

import android.content.Context
import app.fensatro.profile.ConsumerAdapter
import app.fensatro.profile.ProfileRequestMapper
import app.feed3.FensaTroManager
import app.feed3.FeedRepository
import base.ContextRepository
import io.reactivex.Observer
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileRolesRepository(context: Context) :
    ContextRepository() {
    /**
     * Set by ProfileRolesHandler to the most recently fetched profile, which may be null.
     */
    var feed: ClubCastProfileFeed? = null
    private val api: FeedRepository
    val store: FensaTroManager?
    val rolesCache: HashMap<String, List<String>>

    // Runs both role sources and emits true only when every one of them reported true.
    fun loadRoles(): io.reactivex.subjects.PublishSubject<Boolean> {
        val out = io.reactivex.subjects.PublishSubject.create<Boolean>()
        val operations = ArrayList<io.reactivex.Observable<Boolean>>(0)
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        val observeScheduler = io.reactivex.schedulers.Schedulers.computation()
        // The signed-in user's profile: it counts when it carries roles (ProfileRolesHandler).
        var first: io.reactivex.Observable<Boolean> = io.reactivex.Observable.create<Boolean> { emitter ->
            api.database2.getAuthToken()
                ?.flatMap { token -> ProfileRequestMapper(api).invoke(token) ?: io.reactivex.Observable.empty() }
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.subscribe(
                    ConsumerAdapter(3, ProfileRolesHandler(emitter, this)),
                    ConsumerAdapter(3, ErrorFalseHandler(emitter)),
                    io.reactivex.functions.Action { emitter.onComplete() }
                ) ?: run {
                // Reached when getAuthToken returns null, so a missing token counts as false. A
                // null request from ProfileRequestMapper instead becomes an empty stream, which
                // completes without a value and leaves the combined result unchanged.
                emitter.onNext(false)
                emitter.onComplete()
            }
        }
        first = first.subscribeOn(ioScheduler).observeOn(observeScheduler)
        operations.add(first)
        // The metaconfiguration's role-based entitlements, merged into rolesCache
        // (EntitlementMapFunction). Without a store nothing subscribes and the source never ends.
        var second: io.reactivex.Observable<Boolean> = io.reactivex.Observable.create<Boolean> { emitter ->
            store?.fetchMetaconfig()?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.lastElement()
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(ConsumerAdapter(3, EntitlementMapFunction(emitter, this)), ConsumerAdapter(3, FalseResultHandler(emitter)), io.reactivex.functions.Action { emitter.onComplete() })
        }
        second = second.subscribeOn(ioScheduler).observeOn(observeScheduler)
        operations.add(second)
        // Starts true so that a source which completes without emitting does not change it.
        // Example: true from the profile and false from the metaconfiguration give false.
        var result = true
        // flatMap with delayErrors set to true subscribes to both sources at once and holds back
        // any error until both have finished.
        io.reactivex.Observable.fromIterable(operations)
            .flatMap(io.reactivex.internal.functions.Functions.identity(), true)
            .subscribeOn(ioScheduler)
            .observeOn(observeScheduler)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                override fun onNext(`object`: Boolean) {
                    result = result && `object`
                }

                // Any error collapses the answer to false, whatever was emitted before it.
                override fun onError(e: Throwable) {
                    out.onNext(false)
                    out.onComplete()
                }

                override fun onComplete() {
                    out.onNext(result)
                    out.onComplete()
                }
            })
        return out
    }

    companion object {
        var instance: ProfileRolesRepository? = null

    }

    init {
        api = FeedRepository(context)
        // Double-checked lock on the class so concurrent construction creates only one
        // FensaTroManager.
        if (FensaTroManager.instance == null) {
            synchronized(FensaTroManager::class.java) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = FensaTroManager(context)
                }
            }
        }
        store = FensaTroManager.instance
        rolesCache = HashMap()
        // Called last because its sources read api, store and rolesCache. The empty subscribe only
        // starts the work, and the resulting Boolean is discarded.
        loadRoles()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe()
    }
}
