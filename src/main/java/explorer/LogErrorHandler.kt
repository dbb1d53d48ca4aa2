/*
 * Logs each error at debug level under the tag "aaa" and does not pass it on.
 */
package explorer

import android.util.Log

object LogErrorHandler: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Log.d("aaa","on error $p1")
    }
}
