/*
 * Supplies a SourceBase with three values fixed when the object is built: the shared AppManager as
 * its data store, the host taken from the configured base url, and the shared host list. The three
 * overrides only return these fields, so a later change to the base url is not picked up.
 */
package app.config

import android.content.Context
import app.auth2.SsoAuthManager
import app.session.AppManager
import config.AppConfig
import app.source.Initializer
import app.source.SourceBase
import app.stats.SharedList
import java.util.regex.Pattern

class SourceConfig(context: Context, initializer: Initializer) : SourceBase(initializer) {
    /**
     * Double-checked creation under the class lock: only the first caller builds the AppManager,
     * and every later SourceConfig reuses that instance.
     */
    private val store: AppManager? = run {
        if (AppManager.instance == null) {
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null) {
                    AppManager.instance = AppManager(context)
                }
            }
        }
        AppManager.instance
    }

    // host part of the configured base url, read once when the source is created
    private val hostName: String? = run {
        val baseUrl = AppConfig.config.baseUrl()
        // A missing or empty base url gives an empty string, while a url with no match for the
        // pattern gives null.
        if (baseUrl.isNullOrEmpty()) {
            ""
        } else {
            // The lookbehind needs a preceding "://", so the match starts right after the scheme
            // and stops at the first character that is not a word character, dot or hyphen, such
            // as "/" or the ":" before a port.
            val match = Pattern.compile("(?<=://)([\\w\\d.-]+)").matcher(baseUrl)
            if (match.find(0)) match.group() else null
        }
    }

    private val hostList: MutableList<String>? = SharedList.items

    override fun dataStore(): SsoAuthManager? {
        return store
    }

    override fun host(): String? {
        return hostName
    }

    override fun hosts(): MutableList<String>? {
        return hostList
    }
}
