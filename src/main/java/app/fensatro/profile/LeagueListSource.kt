/*
 * Builds a stream of league feeds from the local database and, when online and the cache key is
 * due, from the network. Network feeds are stored under the same id the database query uses, and
 * consecutive feeds with equal lastUpdated values are dropped.
 */
package app.fensatro.profile

import android.content.Context
import app.feed3.ApiConfig
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import callaza.FirebaseHolder
import schedulers.SchedulerProvider

/**
 * The network path casts this object to ApiConfig, so a subclass that does not implement it throws
 * there.
 */
abstract class LeagueListSource(context: Context) : FeedCache(context, 0) {

    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)
    val listKey = "league_list"

    /**
     * Reads the league feed from the database and, when online and the cache key is due,
     * also from the network. Both streams are combined and consecutive feeds with equal
     * lastUpdated values are dropped.
     */
    fun fetchLeagues(feedId: String, refresh: Boolean): io.reactivex.Observable<LeagueFeed> {
        val sources = ArrayList<io.reactivex.Observable<LeagueFeed>>()

        val c = SchedulerProvider.background
        // The row id is feedId followed by "yes" or "no"; for feedId "123" with refresh true it is
        // "123yes", the same id the network mapper assigns.
        val dbObs: io.reactivex.Observable<LeagueFeed> = database.leagueDao().selectById(
            "$feedId${if (refresh) "yes" else "no"}"
        ).subscribeOn(c).observeOn(SchedulerProvider.foreground).toObservable()
        sources.add(dbObs)

        val tail = if (refresh) "yes" else "no"
        // For example "league_list123yes"; this key decides whether a network fetch is due.
        val cacheKey = "$listKey$feedId$tail"

        if (FirebaseHolder.isOnline(context) && shouldFetch(cacheKey)) {
            val config = this as ApiConfig
            val api = config.session?.createService(null) as OptaRequest

            val netObs = api.fetchLeague(config.apiKey, feedId, tail).subscribeOn(c)

            // Sets the id and runs the insert on the current thread before passing the feed on, so
            // the next database read finds it.
            val mapper: (LeagueFeed) -> LeagueFeed = {
                it.id = feedId + tail
                Thread { database.leagueDao().insert(it) }.run()
                it
            }
            val mapped = netObs.map(mapper)
            sources.add(mapped)
        } else {
            // When offline or not due, only the database source is used and the fetch time for
            // this key is cleared.
            clearFetchTime(cacheKey)
        }

        val q = BiPredicateAdapter2(0, LastUpdatedComparator)
        // mergeDelayError holds a network error back until the database source has finished.
        return io.reactivex.Observable.mergeDelayError(sources).subscribeOn(c).distinctUntilChanged(q)
    }
}
