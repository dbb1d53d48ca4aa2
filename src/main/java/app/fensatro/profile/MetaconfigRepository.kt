/*
 * Loads the metaconfiguration feed from the local database and, when connected and a fetch is due,
 * from the network, and merges both into one replayed stream. Subclasses must override getClient
 * and getDatabase, because the base versions throw NullPointerException. Every instance reads the
 * same TournamentCalendarCache, which is created by the first construction. MetaconfigObserver
 * fills that cache from each loaded feed.
 */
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
            // Double-checked creation: the second null check inside the lock stops two threads
            // that both passed the first check from each creating a cache.
            synchronized(TournamentCalendarCache::class.java) {
                if (TournamentCalendarCache.instance == null) {
                    TournamentCalendarCache.instance = TournamentCalendarCache(context)
                }
            }
        }
        cache = TournamentCalendarCache.instance
    }

    fun makeRequest(): io.reactivex.Observable<MetaconfigurationFeed>? {
        val hasConnection = FirebaseHolder.isConnected(context)
        return when {
            // The fetch-due check uses the fixed key "metaconfigurationFeed". Without a
            // connection, or when no fetch is due, the fetch time is cleared and null is returned,
            // so no network source is added.
            hasConnection && shouldFetch(key) -> {
                val request = getClient()?.createService(null) as ClubCmsRequest
                val source = request.createObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // Each network result passes through MetaconfigFeedSaver before it is emitted; the
                // cast requires that saver to return the feed.
                source.map { MetaconfigFeedSaver(this).invoke(it) as MetaconfigurationFeed }
            }
            else -> { clearFetchTime(key); null}
        }
    }

    open fun getClient(): BaseApiClient? {
        throw NullPointerException()
    }

    open fun getDatabase(): FensaTroDatabase? {
        throw NullPointerException()
    }

    /**
     * The lock covers only building and subscribing the merged source; the loading itself runs
     * later on the io scheduler.
     */
    @SuppressLint("CheckResult")
    @Synchronized fun fetchMetaconfig(): io.reactivex.subjects.ReplaySubject<MetaconfigurationFeed> {
        // Replays the feeds and the end, so a caller subscribing after the load has ended gets them.
        val observers = io.reactivex.subjects.ReplaySubject.create<MetaconfigurationFeed>()
        val sources = ArrayList<io.reactivex.Observable<MetaconfigurationFeed>?>(0)
        sources.clear()


        // The database load is always added first; the network load is added only when makeRequest
        // returned one.
        val selectQuery = getDatabase()?.metaconfigurationFeedDao()?.selectAll()
        val cachedLoader = selectQuery?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.schedulers.Schedulers.computation())?.toObservable()
        sources.add(cachedLoader)


        val remoteLoader = makeRequest()
        remoteLoader?.let {
            sources.add(it)
        }
        // mergeDelayError holds back any error until every source has finished, so a failed
        // network call still lets the cached feeds through. The returned Disposable is not kept,
        // and the load runs until its sources end.
        io.reactivex.Observable.mergeDelayError(sources).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(MetaconfigObserver(observers, this))
        return observers
    }

}
