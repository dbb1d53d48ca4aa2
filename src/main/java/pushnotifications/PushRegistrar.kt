/*
 * Re-registers the device for push notifications when the system notification permission has
 * changed since it was last recorded. The constructor lazily creates the shared DeviceRegistration
 * and DeviceStore singletons and keeps references to them. syncNotificationSubscription then
 * compares an encrypted flag kept in SecurePreferences with NotificationManagerCompat's current
 * state, calls registerCurrentDevice on a mismatch and writes the current state back.
 */
package pushnotifications

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import push.PushRegistrar as DeviceRegistration
import push.PushManager as DeviceStore
import java.io.UnsupportedEncodingException
import app.config2.BuildType
import app.config2.PushManager
import securestorage.SecurePreferences

class PushRegistrar(context: Context?) {
    val settingsStore: DeviceRegistration?
    val deviceStore: DeviceStore?

    init {
        // Double-checked locking on each class creates each singleton at most once; when an
        // instance already exists it is reused and the context argument goes unused.
        if (DeviceRegistration.instance == null) {
            synchronized(DeviceRegistration::class.java) {
                if (DeviceRegistration.instance == null) {
                    DeviceRegistration.instance = DeviceRegistration(context)
                }
            }
        }
        settingsStore = DeviceRegistration.instance
        if (DeviceStore.instance == null) {
            synchronized(DeviceStore::class.java) {
                if (DeviceStore.instance == null) {
                    DeviceStore.instance = DeviceStore(context)
                }
            }
        }
        deviceStore = DeviceStore.instance
    }

    fun syncNotificationSubscription() {
        val store = settingsStore ?: return
        val context = store.context
        // last stored subscription state, falls back to the current permission when nothing is stored
        val areSubscribed = if (context != null) {
            val securePreferences = SecurePreferences(context)
            val key = securePreferences.toKey("notificationAreSubscribed")
            val preferences = securePreferences.preferences
            val storedValue = if (preferences.contains(key)) {
                val encrypted = Base64.decode(
                    preferences.getString(securePreferences.toKey("notificationAreSubscribed"), "none"),
                    Base64.NO_WRAP,
                )
                val decrypted = SecurePreferences.decrypt(securePreferences.decryptor, encrypted)
                try {
                    String(decrypted, charset("UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    throw SecurePreferences.SecurePreferencesException(e)
                }
            } else {
                "none"
            }
            // A stored "none" takes the current permission as the last state, so it never triggers
            // a registration.
            if (storedValue == "none") NotificationManagerCompat.from(context).areNotificationsEnabled()
            else storedValue == "true"
        } else {
            false
        }
        val notify = context?.let {NotificationManagerCompat.from(context).areNotificationsEnabled() }?:false
        // Example: the stored value is "true" and the user has since turned notifications off, so
        // notify is false, the device is re-registered and "false" is stored. With a null context
        // both sides are false, so nothing happens.
        if (areSubscribed!= notify) {
            store.registerCurrentDevice()
            if (PushManager.environment.ordinal == BuildType.Debug.ordinal)
                Log.i("Push Notification", "Register The Device as Notification Permission Has Changed")
        }
        if (context != null) {
            val value = if (!notify) "false" else "true"
            val securePreferences = SecurePreferences(context)
            val key = securePreferences.toKey("notificationAreSubscribed")
            val encrypted = SecurePreferences.encrypt(value, securePreferences.encryptor)
            // commit() writes synchronously, so the new state is saved before the method returns.
            securePreferences.preferences.edit().putString(key, encrypted).commit()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance:PushRegistrar?=null
    }
}
