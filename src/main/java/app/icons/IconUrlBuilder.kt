/*
 * Builds image URLs for team crests at a theme and a screen density bucket. getIconUrlById and
 * getCrestUrl choose dark or light from the caller's flag or the device night mode, and 1x, 2x or
 * 3x from densityDpi. A crest URI stored on the contestant is used first; otherwise a URL is made
 * from baseUrl, an external/ or id/ path and the crest version. Subclasses supply that version
 * through getIconVersion, which is read again on every build. Reads of the shared ContestantCache
 * map are done while holding its lock.
 */
package app.icons

import android.content.Context
import android.content.res.Configuration
import app.fensatro.profile.ContestantCache
import app.fensatro.profile.MetaconfigRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Crest
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant

abstract class IconUrlBuilder(context: Context, private val baseUrl: String) {
    /**
     * Any night mode other than UI_MODE_NIGHT_NO counts as dark, including an undefined mode.
     */
    private val isDarkTheme = context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
    private val densityDpi = context.resources.displayMetrics.densityDpi
    private val contestantCache = ContestantCache

    abstract fun getIconVersion(): MetaconfigRepository?

    fun buildIconUrl(theme: String, density: String, id: String?): String? {
        val iconVersion = getIconVersion()?.crestVersion
        // Ids longer than 7 characters are taken as external ids: "abcdefgh" gives
        // "external/abcdefgh", while "1234567" gives "id/1234567". A null id gives a null URL.
        val imageUri = id?.let { if (it.length > 7) "external/$it" else "id/$it" }

        return imageUri?.let { "${baseUrl}icons/team/$theme/$density/$it.png?version=${iconVersion}&fallback=0" }
    }

    fun buildContestantIconUrl(theme: String, density: String, contestant: Contestant?): String? {
        val iconVersion = getIconVersion()?.crestVersion
        // The cache is looked up by externalId first and then by id. Empty keys are skipped.
        val cachedContestant = contestant?.externalId?.takeIf { it.isNotEmpty() }?.let { id ->
            synchronized(contestantCache.lock) { contestantCache.contestants[id] }
        } ?: contestant?.id?.takeIf { it.isNotEmpty() }?.let { id ->
            synchronized(contestantCache.lock) { contestantCache.contestants[id] }
        }
        // Ids from the cached contestant win over those on the contestant passed in, and
        // externalId wins over id.
        val imageUri = cachedContestant?.externalId?.let { "external/$it" }
            ?: cachedContestant?.id?.let { "id/$it" }
            ?: contestant?.externalId?.let { "external/$it" }
            ?: contestant?.id?.let { "id/$it" }

        return imageUri?.let { "${baseUrl}icons/team/$theme/$density/$it.png?version=${iconVersion}&fallback=0" }
    }

    fun getIconUrlById(id: String?, isDark: Boolean?): String? {
        val contestant = id?.takeIf { it.isNotEmpty() }?.let {
            synchronized(contestantCache.lock) { contestantCache.contestants[it] }
        }
        return if (contestant != null) {
            getCrestUrl(contestant, isDark)
        } else {
            // An explicit isDark wins. Only null falls back to the device theme.
            val useDarkTheme = isDark == true || (isDark == null && isDarkTheme)

            // 240 dpi gives 1x, 320 gives 2x, and 480 or more gives 3x.
            val density = when {
                densityDpi < 320 -> "1x"
                densityDpi < 480 -> "2x"
                else -> "3x"
            }

            if (useDarkTheme) {
                buildIconUrl("dark", density, id)
            } else {
                buildIconUrl("light", density, id)
            }
        }
    }

    fun getCrestUrl(contestant: Contestant?, isDark: Boolean?): String? {
        val useDarkTheme = isDark == true || (isDark == null && isDarkTheme)
        val crest: Crest? = contestant?.crest
        val url = if (useDarkTheme) {
            when {
                densityDpi < 320 -> crest?.uri1xDark
                densityDpi < 480 -> crest?.uri2xDark
                else -> crest?.uri3xDark
            }
        } else {
            when {
                densityDpi < 320 -> crest?.uri1x
                densityDpi < 480 -> crest?.uri2x
                else -> crest?.uri3x
            }
        }

        // If the crest has no URI for this theme and density, a URL is built from the contestant's
        // ids instead.
        return url ?: run {
            val density = when {
                densityDpi < 320 -> "1x"
                densityDpi < 480 -> "2x"
                else -> "3x"
            }

            buildContestantIconUrl(if (useDarkTheme) "dark" else "light", density, contestant)
        }
    }
}
