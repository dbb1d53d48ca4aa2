package app.network

import android.app.Application
import android.content.Context
import config.AppConfig

/**
 * The Application base of the app: the subclass sets the server environment it read at start,
 * the name of the app's database, and the icons and push server URLs its image client uses;
 * the testing options read them back.
 */
abstract class AppBaseApplication : Application() {

    // the environment as read at this start (null until the subclass has read it)
    var environment: AppConfig? = null

    // the app database's file name (getDatabasePath)
    var dbName: String = ""

    var iconsUrl: String? = null

    var pushUrl: String? = null

    // the context request interceptors read the app's details from
    val context: Context
        get() = applicationContext

    // posts the notification preferences when the app allows it
    abstract fun enableNotificationPreferences()
}
