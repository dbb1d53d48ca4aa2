/*
 * Stores the device id from a registration response and the time of registration, then passes the
 * response on unchanged.
 */
package push

import android.content.Context
import io.reactivex.Observable
import app.model.IdModel as Device
import securestorage.SecurePreferences

class SaveRegistrationFunction(val pushManager: PushManager) :
        (Device) -> Observable<Device> {
    override fun invoke(responseDevice: Device): Observable<Device> {
        val id = responseDevice.id
        // With a null id nothing is stored, but the device is still emitted.
        if (id != null) {
            val context = pushManager.context
            if (context != null) {
                // An empty id is saved as "none", the marker that the readers use for a missing
                // value.
                val value = if (id.isEmpty()) "none" else id
                val securePreferences = SecurePreferences(context)
                val key = securePreferences.toKey("dvId")
                val encrypted = SecurePreferences.encrypt(value, securePreferences.encryptor)
                // commit writes synchronously, so the id is on disk before the stream continues.
                securePreferences.preferences.edit().putString(key, encrypted).commit()
            }
            // registration time in seconds
            var registeredAt = 0L
            try {
                // The value is whole seconds, so 5500 ms is stored as 5.
                registeredAt = System.currentTimeMillis() / 1000
            } catch (e: Exception) {
            }
            if (context != null) {
                context.getSharedPreferences("push_notification", Context.MODE_PRIVATE)
                    ?.edit()
                    ?.putLong("timeDeviceIsRegistered", registeredAt)
                    ?.apply()
            }
        }
        return Observable.just(responseDevice)
    }
}
