/*
 * Handles a successful notification ping by logging the message given at construction, only when
 * PushManager.environment is Debug; the response body itself is not read.
 */
package app.push2

import android.util.Log
import app.config2.BuildType
import app.config2.PushManager
import okhttp3.ResponseBody as Response

class PingSuccessHandler(private val message: String) : (Response) -> Unit {
    override fun invoke(response: Response) {
        val msg = "Sent Notification ping on Success $message"
        if (PushManager.environment == BuildType.Debug) Log.i("Push Notification", msg)
    }
}
