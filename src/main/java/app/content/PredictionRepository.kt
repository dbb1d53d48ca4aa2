package app.content

import android.content.Context

import base.ContextRepository
import data.ClubConfig
import data.LocalStore
import data.RemoteStore
import data.SettingsStore

class PredictionRepository(context: Context) : ContextRepository() {
    /**
     * A new LocalStore is made per repository. The remote store, settings and club config are
     * shared instances.
     */
    val localStore: LocalStore = LocalStore(context)
    val remoteStore: RemoteStore
    val settingsStore: SettingsStore?
    val keys: Array<String>

    init {
        val store: RemoteStore = RemoteStore.getInstance(context)
        remoteStore = store
        // Double-checked creation. The second check inside the lock stops two threads each
        // creating a SettingsStore.
        if (SettingsStore.instance == null) {
            synchronized(SettingsStore::class.java) {
                if (SettingsStore.instance == null) {
                    SettingsStore.instance = SettingsStore(context)
                }
            }
        }
        settingsStore = SettingsStore.instance
        // The same double-checked creation, for the shared ClubConfig.
        if (ClubConfig.instance == null) {
            synchronized(ClubConfig::class.java) {
                if (ClubConfig.instance == null) {
                    ClubConfig.instance = ClubConfig(context)
                }
            }
        }
        val config = ClubConfig.instance
        // The keys are read once, at construction.
        keys = config!!.keys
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
