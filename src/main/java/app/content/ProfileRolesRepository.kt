package app.content

import android.content.Context
import app.feed.EmitterSubscriber
import app.feed3.FensaTroManager
import app.feed3.FeedRepository
import app.notifications.AbstractDecoder
import io.reactivex.Observer
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import q4.n_2

class ProfileRolesRepository(context: Context) :
    AbstractDecoder() {
    var feed: ClubCastProfileFeed? = null
    private val api: FeedRepository
    val store: FensaTroManager?
    val rolesCache: HashMap<String, List<String>>

    // Runs both role sources and emits true only when every one of them reported true.
    fun loadRoles(): io.reactivex.subjects.PublishSubject<Boolean> {
        val out = io.reactivex.subjects.PublishSubject<Boolean>()
        val operations = ArrayList<io.reactivex.Observable<Boolean>>(0)
        val ioScheduler = io.reactivex.schedulers.Schedulers.io()
        val observeScheduler = io.reactivex.schedulers.Schedulers.computation()
        val first: io.reactivex.Observable<Boolean> = io.reactivex.Observable.create<Boolean>(ConsumerSupplier(this, 3))
        first.subscribeOn(ioScheduler).observeOn(observeScheduler)
        operations.add(first)
        val second: io.reactivex.Observable<Boolean> = io.reactivex.Observable.create<Boolean>(EmitterSubscriber(this, 3))
        second.subscribeOn(ioScheduler).observeOn(observeScheduler)
        operations.add(second)
        // result starts true, so an empty stream reports true; once false, it stays false.
        var result = true
        n_2(operations)
            .g(io.reactivex.internal.functions.Functions.identity(), true)
            .subscribeOn(ioScheduler)
            .observeOn(observeScheduler)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}
                override fun onNext(`object`: Boolean) {
                    result = result && `object`
                }

                // Any error reports false and drops whatever partial result was gathered.
                override fun onError(e: Throwable) {
                    out.b(false)
                    out.onComplete()
                }

                override fun onComplete() {
                    out.b(result)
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
        // Roles load once at construction; the emitted result is not kept here.
        loadRoles()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .l()
    }
}
