package yc

import android.content.Context
import services.ServiceLocator

/**
 * Run once at start, after the ServiceLocator exists: re-registers the device with the push
 * server when the notification permission changed since the last start.
 */
class ServiceInitializer(context: Context) {

    init {
        ServiceLocator.instance?.service?.syncNotificationSubscription()
    }
}
