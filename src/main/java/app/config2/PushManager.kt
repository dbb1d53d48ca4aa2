/*
 * Handles push-notification open events: each event goes to the optional messageListener, and is
 * then reported as an open to a backend. The message id comes from the bundle's JSON, with "nid"
 * preferred over "google.message_id". A report is sent only when pushConfig and its deviceStore
 * are set, an id exists, the tenant id is non-empty and a pushService is available. The report
 * runs as an Rx chain on the io scheduler, and its observer is kept in the store's disposables.
 */
package app.config2

import app.analytics.reports.ForwardingConsumer
import app.analytics.reports.ForwardingErrorConsumer
import app.push.BundleLogger
import app.push2.NotificationOpenTracker
import app.push2.PingErrorHandler
import app.push2.PingSuccessHandler
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import schedulers.SchedulerProvider
import pushnotifications.PushRegistrar
import callaza.FirebaseHolder

object PushManager : Listener
{
    var pushConfig: PushRegistrar? = null
    var messageListener: Listener? = null
    var environment: BuildType = BuildType.Production
    // Passed unchanged into every open report, so an open that arrives before a token is assigned
    // is sent with the empty default.
    var pushToken: String = ""

    override fun onEvent(message: BundleLogger?)
    {
        // Forward onto listener:
        messageListener?.onEvent(message)

        // Report the notification open:
        pushConfig?.let {
            it.deviceStore?.let { autoData ->
                val firebaseMessageId: String? = if (message?.bundleToJson()?.has("google.message_id") == true) {
                    message.bundleToJson()?.getString("google.message_id")
                } else {
                    null
                }
                // A "nid" entry takes precedence over the Firebase message id
                val messageId: String? = if (message?.bundleToJson()?.has("nid") == true) {
                    message.bundleToJson()?.getString("nid")
                } else {
                    firebaseMessageId
                }
                val tenantId: String = FirebaseHolder.getTenantId(autoData.tenantSource)
                var openDate: Long = 0
                try
                {
                    // Open time in whole seconds, e.g. 1700000000123 ms becomes 1700000000; if
                    // this step failed, 0 would be sent.
                    openDate = System.currentTimeMillis() / 1000
                }
                catch (e: Exception)
                {

                }
                // Without an id or a tenant id the event still reaches the listener above, but no
                // open report is made.
                if (messageId != null && tenantId.isNotEmpty())
                {
                    val observer = autoData.pushService?.let { pushReceive ->
                        val openObservable = Observable.just(messageId)
                            .subscribeOn(SchedulerProvider.io)
                            .flatMap(NotificationOpenTracker(pushReceive, pushToken, tenantId, messageId, openDate), false)
                            .subscribeOn(SchedulerProvider.io)
                        // Success values go to PingSuccessHandler for this message id and errors
                        // go to PingErrorHandler; completion and subscription callbacks do
                        // nothing.
                        val callbackObserver = LambdaObserver<Any>(
                            ForwardingConsumer(PingSuccessHandler(messageId)),
                            ForwardingErrorConsumer(PingErrorHandler),
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                        openObservable.subscribe(callbackObserver)
                        callbackObserver
                    }
                    // The observer is null when the store has no pushService, and then nothing is
                    // tracked.
                    if (observer != null)
                    {
                        autoData.disposables.add(observer)
                    }
                }
            }
        }
    }
}
