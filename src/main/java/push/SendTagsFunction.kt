/*
 * Re-registers the device with the given tags, building the body from the token the stream
 * supplies and leaving the ssoId lookup to storage.
 */
package push

import io.reactivex.Observable
import app.model.IdModel as Device
import java.util.ArrayList

class SendTagsFunction(val registrar: PushRegistrar, val tags: ArrayList<String>) : (String) -> Observable<Device>? {

    override fun invoke(fcmToken: String): Observable<Device>? {
        return registrar.registerDevice2(RegisterDeviceDataBuilder(
            context = registrar.context,
            fcmToken = fcmToken,
            tags = tags
        ).deviceData)
    }

}
