/*
 * Returns true only when the "logged_in" preference equals "ok", which AuthStatusHandler stores on
 * success.
 */
package app.auth2

import android.content.Context
import imageloading.PrefsHelper

open class SessionChecker(val context: Context?) {
    fun isLoggedIn(): Boolean {
        return PrefsHelper.get(context, "logged_in") == "ok"
    }
}
