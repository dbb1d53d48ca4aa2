package push

import android.content.Context
import config.AppConfig
import config.PushSettings
import io.reactivex.disposables.CompositeDisposable

/**
 * The push module's shared state: the context, the push server's client and the subscriptions
 * of the open reports.
 */
class PushManager(context: Context?) {

    val context: Context? = context

    // the registrar the Application configured
    val pushConfig: Any?
        get() = app.config2.PushManager.pushConfig

    val pushToken: String
        get() = PushSettings.appKey

    val serviceProvider: PushService = PushService(context)

    val pushService: PushService
        get() = serviceProvider

    // the push server's base URL for the current settings
    val endpoint: String
        get() = AppConfig.instance.resolvePushHost("")

    // where the registered device id is stored
    val tenantSource: Context?
        get() = context

    val disposables = CompositeDisposable()

    /**
     * True when registration has to wait: the app key (the push server's tag for the app) is not
     * set yet.
     */
    fun register(appKey: String?): Boolean = appKey.isNullOrEmpty()

    companion object {
        @Volatile
        @JvmField
        var instance: PushManager? = null
    }
}
