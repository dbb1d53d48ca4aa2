/*
 * Builds an IconUrlBuilder with the development config in the Development environment and the
 * default config otherwise. It supplies the process-wide FensaTroManager as the
 * MetaconfigRepository.
 */
package app.database

import android.content.Context
import app.fensatro.profile.MetaconfigRepository
import app.feed3.FensaTroManager
import app.icons.IconUrlBuilder
import config.AppConfig
import environment.ServerEnvironment

class AppDatabaseHelper(context: Context) : IconUrlBuilder(
    context,
    if (AppConfig.environmentType == ServerEnvironment.EnvironmentType.Development) {
        AppConfig.developmentConfig()
    } else {
        AppConfig.defaultConfig()
    }
) {

    val databaseInstance: FensaTroManager

    init {
        // This is double-checked creation: the outer check avoids locking once the manager exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (FensaTroManager.instance == null) {
            synchronized(FensaTroManager::class.java) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = FensaTroManager(context)
                }
            }
        }

        databaseInstance = FensaTroManager.instance!!
    }

    companion object {
        @Volatile
        var instance: AppDatabaseHelper? = null
    }

    override fun getIconVersion(): MetaconfigRepository {
        return databaseInstance
    }
}
