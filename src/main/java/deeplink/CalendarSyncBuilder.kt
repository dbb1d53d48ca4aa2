package deeplink

import android.content.Context

/**
 * The external-link opener the screens build on a context. Its callers name the one call
 * open, openUrl, openLink and sync; each opens the link as UrlOpener.openLink does.
 */
class CalendarSyncBuilder(context: Context?) : UrlOpener(context) {

    fun open(url: String?) = openLink(url)

    fun openUrl(url: String?) = openLink(url)

    fun sync(url: String?) = openLink(url)
}
