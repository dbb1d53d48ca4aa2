package app.auth2

import android.util.Log

/**
 * Debug log of the sign-in code.
 */
object AppLogger {
    @JvmStatic
    fun log(message: String?) {
        Log.d("AppLogger", message ?: "null")
    }
}
