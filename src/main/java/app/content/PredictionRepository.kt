package app.content

import android.content.Context

import app.feed.AdapterUpdateAction
import app.feed.DivisionTable
import app.feed.FixturesRepository
import app.feed3.ApiConfig
import app.feed3.DataRepository
import app.feed3.FensaTroManager
import app.feed3.FixtureRepository
import app.feed3.SettingsRepository
import base.ContextRepository
import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase

class PredictionRepository(context: Context) : ContextRepository(), AdapterUpdateAction, FixturesRepository {
    /**
     * A new league store (database first, then the network) is made per repository. The remote
     * store, settings and club config are shared instances.
     */
    val localStore: ApiConfig = ApiConfig(context)
    val remoteStore: FensatroDatabaseBase
    val settingsStore: SettingsRepository?
    val keys: Array<String>

    /** The league tables of each tournament id, kept across fetches (a refetch replaces them). */
    override val divisionTables = HashMap<String, ArrayList<DivisionTable>>()

    /** The match overview's league tables of each competition key, kept across fetches. */
    override val groups = HashMap<String, MutableList<DivisionTable>>()

    /** The running league-table load; a newer load disposes it. */
    var disposable: io.reactivex.disposables.Disposable? = null

    /** The shared metaconfig cache, whose manager gives the competitions of the league screens. */
    val matchCache: DataRepository?

    /** The stored matches by external id, which give a match's tournament for its league table. */
    val matchDao: FixtureRepository = FixtureRepository.getInstance(context)

    init {
        val store: FensatroDatabaseBase = FensatroDatabaseBase.getInstance(context)
        remoteStore = store
        // Double-checked creation. The second check inside the lock stops two threads each
        // creating a SettingsRepository.
        if (SettingsRepository.instance == null) {
            synchronized(SettingsRepository::class.java) {
                if (SettingsRepository.instance == null) {
                    SettingsRepository.instance = SettingsRepository(context)
                }
            }
        }
        settingsStore = SettingsRepository.instance
        // The same double-checked creation, for the shared club configuration.
        if (FensaTroManager.instance == null) {
            synchronized(FensaTroManager::class.java) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = FensaTroManager(context)
                }
            }
        }
        val config = FensaTroManager.instance
        // The club codes are read once, at construction.
        keys = config!!.teamCodes
        if (DataRepository.instance == null) {
            synchronized(DataRepository::class.java) {
                if (DataRepository.instance == null) {
                    DataRepository.instance = DataRepository(context)
                }
            }
        }
        matchCache = DataRepository.instance
    }

    companion object {
        @JvmField
        var instance: PredictionRepository? = null

        /**
         * The shared repository, made on first use with the given context.
         */
        @JvmStatic
        fun getInstance(context: Context): PredictionRepository {
            if (instance == null) {
                synchronized(PredictionRepository::class.java) {
                    if (instance == null) {
                        instance = PredictionRepository(context)
                    }
                }
            }
            return instance!!
        }
    }
}
