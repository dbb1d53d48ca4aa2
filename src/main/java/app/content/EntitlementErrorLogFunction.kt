/*
 * Logs the message of an entitlement-check error at debug level under the tag aaa.
 */
package app.content

import android.util.Log

object EntitlementErrorLogFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.d("aaa","checkEntitlement error ${e.message}")
    }
}
