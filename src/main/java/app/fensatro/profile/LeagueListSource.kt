package app.fensatro.profile

import android.content.Context
import app.feed3.ApiConfig
import observable.DistinctObservable
import observable.MappedObservable
import othermedia.android.clubcast_lib.club_cast_network.opta.OptaRequest
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import callaza.FirebaseHolder
import schedulers.SchedulerProvider

abstract class LeagueListSource(context: Context) : FeedCache(context, 0) {

    val database: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)
    val listKey = "league_list"

    /**
     * Reads the league feed from the database and, when online and the cache key is due,
     * also from the network. Both streams are combined and consecutive feeds with equal
     * lastUpdated values are dropped.
     */
    fun fetchLeagues(feedId: String, refresh: Boolean): DistinctObservable<Any> {
        val sources = ArrayList<io.reactivex.Observable<*>>()

        val c = SchedulerProvider.background
        // The lookup key is feedId plus "yes" or "no", the same id the mapper writes onto network
        // feeds.
        val dbObs: io.reactivex.Observable<*> = database.leagueDao().getLeagueFeed(
            "$feedId${if (refresh) "yes" else "no"}"
        ).f(c).observeOn(SchedulerProvider.foreground).toObservable()
        sources.add(dbObs)

        val tail = if (refresh) "yes" else "no"
        // For example, feedId "8" with refresh true gives "league_list8yes".
        val cacheKey = "$listKey$feedId$tail"

        if (FirebaseHolder.isOnline(context) && shouldFetch(cacheKey)) {
            // This instance must also implement ApiConfig, or this cast throws.
            val config = this as ApiConfig
            val api = config.session?.getService(null) as OptaRequest

            val netObs = api.fetchLeague(config.apiKey, feedId, tail).n(c)

            // Thread.run() executes on the calling thread, so it finishes before the feed is
            // passed on.
            val mapper: (LeagueFeed) -> LeagueFeed = {
                it.id = feedId + tail
                Thread(com.facebook.e(11, this, it)).run()
                it
            }
            val mapped = MappedObservable(netObs, androidx.paging.a_2(3, mapper))
            sources.add(mapped)
        } else {
            clearFetchTime(cacheKey)
        }

        // Consecutive feeds with equal lastUpdated values are dropped, whichever source they come
        // from.
        val q = BiPredicateAdapter2(0, LastUpdatedComparator)
        return DistinctObservable(
            io.reactivex.Observable.e(sources).n(c),
            q
        )
    }
}
