/*
 * Logs an entitlement result at debug level only when it is true; false is not logged.
 */
package app.content

import android.util.Log

object EntitlementLogFunction : (Boolean) -> Unit {
    override fun invoke(entitled: Boolean) {
        if (entitled) Log.d("aaa","checkEntitlement$entitled")
    }
}
