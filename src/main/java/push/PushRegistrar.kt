/*
 * Registers this device for push notifications by chaining Rx stages: a readiness source from the
 * shared PushManager, a server call that posts the device body, and a step that stores the
 * returned id. registerCurrentDevice feeds that chain from the stored token and keeps its
 * subscription in disposables. The tag and SSO-id senders call registerDevice2 too. The stages
 * subscribe on new threads, and registerCurrentDevice only logs the results.
 */
package push

import android.content.Context
import android.util.Log
import app.config2.BuildType
import config.PushSettings
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.model.IdModel as Device
import app.model.RegisterDeviceBody
import sources.TokenOnSubscribe
import storage.TokenStorage

class PushRegistrar(context: Context?) {

    val pushManager: PushManager?

    init {
        // one PushManager instance is shared
        if (PushManager.instance == null) {
            // The check is repeated under the class lock, so two threads that both saw null cannot
            // each create a PushManager.
            synchronized(PushManager::class.java) {
                if (PushManager.instance == null) {
                    PushManager.instance = PushManager(context)
                }
            }
        }
        // This runs before storage, disposables and context below are set, because Kotlin runs
        // initializers in declaration order.
        pushManager = PushManager.instance
    }

    val storage = TokenStorage(context, 3)
    val disposables = CompositeDisposable()
    private var registration: Disposable? = null
    val context = context

    fun registerDevice2(b_: RegisterDeviceBody): Observable<Device>? {
        val pushManager = this.pushManager
        // Without a PushManager no stream is built and callers get null.
        return if (pushManager != null) {
            val appKey = PushSettings.appKey
            // in this mode the shared emitter only emits strings
            Observable.create(PushReadyOnSubscribe(pushManager))
                .subscribeOn(Schedulers.newThread())
                .flatMap(RegisterWithServerFunction(pushManager, appKey, b_), false)
                .flatMap(SaveRegistrationFunction(pushManager), false)
        } else {
            null
        }
    }

    fun registerCurrentDevice() {

        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
            Log.i("Push Notification", "Register Device")
        }

            // The subscription is held in disposables. Each call replaces its previous one; the tags
            // and SSO id sends held there too are left running.
            registration?.let { disposables.remove(it) }
            // The token is turned into a device body, registered, and the result is observed on a
            // fresh thread.
            disposables.add(Observable.create(TokenOnSubscribe(storage, 1))
                .subscribeOn(Schedulers.newThread())
            .flatMap({ fcmToken: String ->
                registerDevice2(RegisterDeviceDataBuilder(context, fcmToken).deviceData)
            }, false)
            .observeOn(Schedulers.newThread())
            .subscribe(
                    { responseDevice: Device ->
                        val message = "RegisterDevice on Success " + responseDevice.id
                        // Success and errors are logged only in debug builds, and are otherwise
                        // dropped.
                        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
                            Log.i("Push Notification", message)
                        }
                    },
                    { error: Throwable ->
                        val message = "RegisterDevice error " + error.message
                        if (PushSettings.buildType.ordinal == BuildType.Debug.ordinal) {
                            Log.i("Push Notification", message)
                        }
                    }
            ).also { registration = it })

    }

    companion object {
        /**
         * Marked volatile so that a value written on one thread is seen by readers on other
         * threads.
         */
        @Volatile
        @JvmField
        var instance: PushRegistrar? = null
    }
}
