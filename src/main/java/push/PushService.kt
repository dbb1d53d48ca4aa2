package push

import android.content.Context
import android.util.Log
import app.config2.BuildType
import app.config2.PushManager
import app.notification.ApiClientFactory
import app.notification.NotificationApi
import listener.RequestListener

/**
 * Hands out the push server's client (NotificationApi), one per endpoint, so a changed server
 * setting gets a new client.
 */
class PushService(val context: Context?) : RequestListener {

    private val services = HashMap<String, NotificationApi>()

    @Synchronized
    fun getService(endpoint: String?): NotificationApi? =
        services.getOrPut(endpoint ?: "") { ApiClientFactory(context).createApi(this) }

    override fun onRequestCompleted() {
        if (PushManager.environment == BuildType.Debug) {
            Log.i("Push Notification", "push request completed")
        }
    }
}
