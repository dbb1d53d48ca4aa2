package links

import android.content.Context

/**
 * Opens links of the listed hosts inside the app instead of an external viewer.
 */
interface DeepLinkCallback {
    fun allowedHosts(): List<String>?

    fun open(context: Context?, url: String)
}
