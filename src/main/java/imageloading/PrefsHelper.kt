package imageloading

import android.content.Context

/**
 * The app's settings, kept in the "app_shared" preferences file (the file the application itself
 * reads the device id from). A string never stored reads as [NONE], the value callers compare
 * with to mean "no value yet". A null context reads as the default and stores nothing.
 */
object PrefsHelper {

    private const val FILE = "app_shared"

    /** What [getString] without a default returns for a key never stored. */
    const val NONE = "none_1@"

    @JvmStatic
    fun getString(context: Context?, key: String): String = getString(context, key, NONE)

    @JvmStatic
    fun getString(context: Context?, key: String, defaultValue: String): String {
        if (context == null) return defaultValue
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun get(context: Context?, key: String): String = getString(context, key, NONE)

    @JvmStatic
    fun put(context: Context?, key: String, value: String) = saveString(context, key, value)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun saveString(context: Context?, key: String, value: String) {
        putString(context, key, value)
    }

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, value)?.apply()
    }

    /** A notification topic switch ("nots_news", ...); off until it is stored. */
    @JvmStatic
    fun getNotificationSetting(context: Context?, key: String): Boolean {
        if (context == null) return false
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, false)
    }

    @JvmStatic
    fun setNotificationSetting(context: Context?, key: String, value: Boolean) {
        putBoolean(context, key, value)
    }

    /**
     * Set by AbstractDecoder.sendTags once the topics have been sent to the push server; it is the
     * stored flag ("ok") that lets the application sync the topics at start and lets
     * SubmitNotificationPreferences post them.
     */
    private const val TOPICS_SENT = "is_notification_preferences_post_enabled"

    @JvmStatic
    fun setFlag(context: Context?, value: Boolean) {
        putString(context, TOPICS_SENT, if (value) "ok" else NONE)
    }

    /**
     * True once the topics have been sent (see [setFlag]): the user has notifications set up, so
     * the permission prompt is not offered again.
     */
    @JvmStatic
    fun shouldSkipNotificationPrompt(context: Context?): Boolean = getString(context, TOPICS_SENT) == "ok"

    /** Stored when an article first offers the notification prompt, so it offers it once. */
    private const val PROMPT_SHOWN = "notification_prompt_shown"

    @JvmStatic
    fun isNotificationPromptShown(context: Context?): Boolean = getString(context, PROMPT_SHOWN) == "ok"

    @JvmStatic
    fun setNotificationPromptShown(context: Context?) {
        putString(context, PROMPT_SHOWN, "ok")
    }
}
