package androidx.core.view.inputmethod

import app.feed3.NewsRepository
import app.feed3.PlayersRepository
import app.feed3.SeasonStatsRepository
import app.fensatro.profile.PlayerCache
import app.fensatro.profile.StatsCache

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

/**
 * Shared implementation of several small callbacks; [a] selects which body runs and [c] is the captured target.
 */
class a_2(@JvmField val c: Any?, @JvmField val a: Int) : Function<Any?, Any?>, Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (a) {
            // Codes 0 and 1 both emit one session and then complete, so each subscription receives
            // exactly one value.
            0 -> {
                val session = value as KSession
                val createEmitter = c as ObservableEmitter<Any?>
                createEmitter.onNext(session)
                createEmitter.onComplete()
            }
            1 -> {
                val session = value as KSession
                val createEmitter = c as ObservableEmitter<Any?>
                createEmitter.onNext(session)
                createEmitter.onComplete()
            }
        }
    }

    override fun apply(input: Any): Any? = when (a) {
        // The hash is computed outside the lock, and only the store happens under dataSource.lock.
        // The feed is returned unchanged.
        10 -> {
            val dataSource = c as StatsCache
            val feed = input as StatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.liveLock) {
                dataSource.state = hash
                feed
            }
        }
        // Every item is stamped with the feed's id as its category_id. A null feed or a null id
        // passes through untouched.
        11 -> {
            c as NewsRepository
            val feed: NewsCategoryFeed? = input as NewsCategoryFullListFeed
            if (feed != null) {
                val id = feed.id
                if (id != null) {
                    val items = feed.items
                    for (i in 0 until items.size) {
                        items[i].category_id = id
                    }
                }
            }
            feed
        }
        12 -> {
            val dataSource: PlayerCache = c as PlayersRepository
            val feed = input as PlayersFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.indexLock) {
                dataSource.cacheVersion = hash
                feed
            }
        }
        else -> {
            val repository = c as SeasonStatsRepository
            val feed = input as SeasonStatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(repository.lock) {
                repository.counter = hash
                feed
            }
        }
    }
}
