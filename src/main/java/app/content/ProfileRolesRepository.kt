package app.content

import android.content.Context
import app.feed.EmitterSubscriber
import app.feed3.FensaTroManager
import app.feed3.FeedRepository
import app.notifications.AbstractDecoder
import io.reactivex.p_2
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import q4.n_2

class ProfileRolesRepository(context: Context) :
    AbstractDecoder() {
    var feed: ClubCastProfileFeed? = null
    private val api: FeedRepository
    private val store: FensaTroManager?
    private val rolesCache: HashMap<String, List<String>>

    // Runs both role sources and emits true only when every one of them reported true.
    fun loadRoles(): u5.b_2<Boolean> {
        val out = u5.b_2<Boolean>()
        val operations = ArrayList<io.reactivex.l_2<Boolean>>(0)
        val ioScheduler = t5.a_2.c
        val observeScheduler = t5.a_2.b
        val first: io.reactivex.l_2<Boolean> = q4.c<Boolean>(ConsumerSupplier(this, 3))
        first.n(ioScheduler).i(observeScheduler)
        operations.add(first)
        val second: io.reactivex.l_2<Boolean> = q4.c<Boolean>(EmitterSubscriber(this, 3))
        second.n(ioScheduler).i(observeScheduler)
        operations.add(second)
        // result starts true, so an empty stream reports true; once false, it stays false.
        var result = true
        n_2(operations)
            .g(l4.a_2.a, true)
            .n(ioScheduler)
            .i(observeScheduler)
            .c(object : p_2<Boolean> {
                override fun a(d: h4.c) {}
                override fun b(`object`: Boolean) {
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
            .n(t5.a_2.c)
            .i(t5.a_2.b)
            .l()
    }
}
