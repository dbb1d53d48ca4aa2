package imageloading

import android.content.Context

/**
 * The app's string settings, kept in the default shared preferences file of the application.
 */
object PrefsHelper {

    private const val FILE = "app_preferences"

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String {
        if (context == null) return defaultValue
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
