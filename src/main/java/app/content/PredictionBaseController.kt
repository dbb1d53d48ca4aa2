/*
 * Base for prediction controllers that, on construction, makes sure a set of shared repositories
 * and caches exist and keeps references to the ones subclasses use. Shared instances come from
 * getInstance calls or from a double-checked lock on each class's instance holder, while
 * settingsStore and pollsRepository are new objects for each controller. The companion
 * concatenates observables in order and hands their values to a list accumulator along with a
 * result callback.
 */
package app.content

import android.content.Context
import app.feed3.ApiRepository
import app.feed3.FixtureRepository
import app.feed3.MiscCache
import app.feed3.NewsRepository
import app.feed3.ResultsCache
import app.fensatro.model.ResponseMessage
import callaza.BaseRepository

abstract class PredictionBaseController(@JvmField val appContext: Context) : BaseRepository() {
    @JvmField
    val settingsStore: ApiRepository
    @JvmField
    val configStore: MatchRepository2
    /**
     * Nullable because it is read from the PredictionManager instance holder, which is typed
     * nullable; the same holds for lineupStore and sessionStore.
     */
    @JvmField
    val profileStore: PredictionManager?
    @JvmField
    val lineupStore: MatchPredictionManager?
    @JvmField
    val dataSource: MatchRepository3
    @JvmField
    val pollsRepository: StatsRepository
    @JvmField
    val sessionStore: SportsDataManager?
    @JvmField
    val predictionsCache: HashMap<String, subjects.ResultCallback<List<ResponseMessage>>>
    @JvmField
    val analytics: NewsRepository

    companion object {
        @JvmStatic
        fun collectInto(
            callback: subjects.ResultCallback<List<ResponseMessage>>,
            entries: ArrayList<Any>
        ) {
            // A fresh list is made on each call, so separate calls never mix their values.
            val values = ArrayList<Any>(0)
            // Every entry must be an Observable, or the cast fails when concat reaches it. Concat
            // subscribes to each entry only after the previous one completes, so values arrive in
            // list order, and an empty list completes at once.
            io.reactivex.Observable.concat(entries as List<io.reactivex.Observable<Any>>)
                .subscribe(ListAccumulatorObserver(values, callback))
        }
    }

    init {
        // The results of these getInstance calls are not kept; the calls only make sure the shared
        // instances exist.
        FixtureRepository.getInstance(appContext)
        FixtureListWatcher.getInstance(appContext)
        configStore = MatchRepository2.getInstance(appContext)
        // Double-checked: the outer test skips the lock once the instance exists, and the inner
        // test stops two threads that both passed the outer test from each constructing one.
        if (PredictionRepository.instance == null) {
            synchronized(PredictionRepository::class.java) {
                if (PredictionRepository.instance == null) {
                    PredictionRepository.instance = PredictionRepository(appContext)
                }
            }
        }
        if (SportsDataManager.instance == null) {
            synchronized(SportsDataManager::class.java) {
                if (SportsDataManager.instance == null) {
                    SportsDataManager.instance = SportsDataManager(appContext)
                }
            }
        }
        // Read only after the block above has created the instance.
        sessionStore = SportsDataManager.instance
        settingsStore = ApiRepository(appContext)
        // Throws if MatchRepository3 returns no instance.
        dataSource = MatchRepository3.getInstance(appContext)!!
        if (ResultsCache.instance == null) {
            synchronized(ResultsCache::class.java) {
                if (ResultsCache.instance == null) {
                    ResultsCache.instance = ResultsCache(appContext)
                }
            }
        }
        ConfigManager.getInstance(appContext)
        if (PredictionManager.instance == null) {
            synchronized(PredictionManager::class.java) {
                if (PredictionManager.instance == null) {
                    PredictionManager.instance = PredictionManager(appContext)
                }
            }
        }
        profileStore = PredictionManager.instance
        if (MatchPredictionManager.instance == null) {
            synchronized(MatchPredictionManager::class.java) {
                if (MatchPredictionManager.instance == null) {
                    MatchPredictionManager.instance = MatchPredictionManager(appContext)
                }
            }
        }
        lineupStore = MatchPredictionManager.instance
        if (MiscCache.instance == null) {
            synchronized(MiscCache::class.java) {
                if (MiscCache.instance == null) {
                    MiscCache.instance = MiscCache(appContext)
                }
            }
        }
        if (EventCommentaryCache.instance == null) {
            synchronized(EventCommentaryCache::class.java) {
                if (EventCommentaryCache.instance == null) {
                    EventCommentaryCache.instance = EventCommentaryCache(appContext)
                }
            }
        }
        pollsRepository = StatsRepository(appContext)
        predictionsCache = HashMap(0)
        analytics = NewsRepository.getInstance(appContext)
        StreamManager.getInstance(appContext)
    }
}
