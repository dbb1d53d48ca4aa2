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

    /** A stored string, or "none_1@", the marker the sign-in code reads as "no value". */
    @JvmStatic
    fun getString(context: Context?, key: String): String = getString(context, key, "none_1@")

    @JvmStatic
    fun get(context: Context?, key: String): String = getString(context, key, "none_1@")

    @JvmStatic
    fun putString(context: Context?, key: String, value: String) = saveString(context, key, value)

    @JvmStatic
    fun put(context: Context?, key: String, value: String) = saveString(context, key, value)

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
