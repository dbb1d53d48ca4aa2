package app.fensatro.profile

import android.annotation.SuppressLint
import android.content.Context
import app.network2.BaseApiClient
import othermedia.android.clubcast_lib.fensatro_database.FensaTroDatabase
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed
import callaza.FirebaseHolder
import za.ClubCmsRequest

open class MetaconfigRepository(context:Context): FeedCache(context) {
    var metaconfigFeed: MetaconfigurationFeed? = null
    var crestVersion: String? = null
    var teamCodes: Array<String> = emptyArray()
    val key: String = "metaconfigurationFeed"

    val cache: TournamentCalendarCache?

    init {
        // shared calendar cache, created once
        if (TournamentCalendarCache.instance == null) {
            synchronized(TournamentCalendarCache::class.java) {
                // Checked again under the lock so that two repositories built at once still share
                // one cache.
                if (TournamentCalendarCache.instance == null) {
                    TournamentCalendarCache.instance = TournamentCalendarCache(context)
                }
            }
        }
        cache = TournamentCalendarCache.instance
    }

    /**
     * Returns null when offline or when shouldFetch says the key is not due, and both cases clear
     * the stored fetch time for key.
     */
    fun makeRequest(): q4.s_2<MetaconfigurationFeed, MetaconfigurationFeed>? {
        val hasConnection = FirebaseHolder.isConnected(context)
        return when {
            hasConnection && shouldFetch(key) -> {
                val request = getClient()?.createService(null) as ClubCmsRequest
                val source = request.createObservable().n(t5.a_2.c)
                q4.s_2(source, MetaconfigFeedSaver(this))
            }
            else -> { clearFetchTime(key); null}
        }
    }

    /**
     * Subclasses must override this and getDatabase, because the base versions always throw.
     */
    open fun getClient(): BaseApiClient? {
        throw NullPointerException()
    }

    open fun getDatabase(): FensaTroDatabase? {
        throw NullPointerException()
    }

    @SuppressLint("CheckResult")
    @Synchronized fun fetchMetaconfig(): u5.b_2<MetaconfigurationFeed> {
        val observers = u5.b_2<MetaconfigurationFeed>()
        val sources = ArrayList<io.reactivex.l_2<MetaconfigurationFeed>?>(0)
        sources.clear()


        val selectQuery = getDatabase()?.metaconfigurationFeedDao()?.selectAll()
        val cachedLoader = selectQuery?.f(t5.a_2.c)?.d(t5.a_2.b)?.g()
        // The database source goes into the list first and the network source second; a null
        // cachedLoader is still added.
        sources.add(cachedLoader)


        val remoteLoader = makeRequest()
        // Without a remote request, only the database source is used.
        remoteLoader?.let {
            sources.add(it)
        }
        io.reactivex.l_2.e(sources).n(t5.a_2.c).j(t5.a_2.b).c(MetaconfigObserver(observers, this))
        // Feeds reach the caller through this object by way of MetaconfigObserver.
        return observers
    }

}
