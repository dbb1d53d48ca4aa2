/*
 * Re-registers the device with a given SSO id, building the body from the token the stream
 * supplies.
 */
package push

import io.reactivex.Observable
import app.model.IdModel as Device

class SendSsoIdFunction(
    val registrar: PushRegistrar,
    val ssoId: String) : (String) -> Observable<Device>? {

    override fun invoke(fcmToken: String): Observable<Device>? {
        return registrar.registerDevice2(RegisterDeviceDataBuilder(registrar.context, fcmToken, ssoId).deviceData)
    }
}
