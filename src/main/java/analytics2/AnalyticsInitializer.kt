package analytics2

import android.content.Context

/**
 * Keeps the application context the analytics events read their settings from.
 */
class AnalyticsInitializer(context: Context) {

    init {
        appContext = context.applicationContext ?: context
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        // the user id the last event read
        @JvmField
        var lastUserId: String? = null
    }
}
