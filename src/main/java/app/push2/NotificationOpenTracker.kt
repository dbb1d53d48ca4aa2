/*
 * Acts as a function that ignores its string argument and, when getService(null) returns a client,
 * calls openNotification with the event name and a map of id, notificationId and openDate; if
 * getService(null) returns null, the result is null instead of an Observable.
 */
package app.push2

import io.reactivex.Observable
import okhttp3.ResponseBody
import push.PushService

class NotificationOpenTracker(
    private val repository: PushService,
    private val eventName: String,
    private val messageId: String,
    private val notificationId: String,
    private val openDate: Long
) : (String) -> Observable<ResponseBody>? {

    override fun invoke(value: String): Observable<ResponseBody>? {
        return repository.getService(null)
            ?.openNotification(
                eventName,
                hashMapOf<String, Any>(
                    "id" to messageId,
                    "notificationId" to notificationId,
                    "openDate" to openDate
                )
            )
    }
}
