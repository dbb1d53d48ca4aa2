/*
 * Posts a device body to the push service that the PushManager selects for its endpoint.
 */
package push

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import app.model.IdModel as Device
import app.model.RegisterDeviceBody

class RegisterWithServerFunction(val pushManager: PushManager, val fcmToken: String, val deviceData: RegisterDeviceBody) :
    (String) -> Observable<Device>? {
    override fun invoke(pushToken: String): Observable<Device>? {
        // The body is turned into a Gson JsonObject by a serialize and parse round trip, and the
        // result is null when no service is returned.
        return pushManager.serviceProvider.getService(pushManager.endpoint)
            ?.registerNotification(fcmToken, Gson().fromJson(Gson().toJson(deviceData, RegisterDeviceBody::class.java), JsonObject::class.java))
    }
}
