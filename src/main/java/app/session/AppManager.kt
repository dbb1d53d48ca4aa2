/*
 * Creates one AppManager per process on demand and, while constructing it, builds the sign-in
 * component graph in dependency order. The init block first makes sure the shared FensaTroManager
 * and AndroidPlatformConfig instances exist. It then subscribes status and error handlers on the
 * computation scheduler. After that it builds the pipeline factory, the login view model, the
 * token store, and the register, user and callback components that take the token store. The same
 * status and message subject objects are handed to these components.
 */
package app.session

import android.content.Context
import app.api.ApiClient
import app.auth2.AbstractToken
import app.auth2.AppServices
import app.auth2.AuthPresenter
import app.auth2.AuthSession
import app.auth2.AuthStatusHandler
import app.auth2.AuthStatusHandler2
import app.auth2.GenericErrorHandler
import app.auth2.GenericErrorHandler2
import app.auth2.LoginViewModel
import app.auth2.PipelineFactory
import app.auth2.TokenStore
import app.content.NotificationTopicsProvider
import app.feed3.AndroidPlatformConfig
import app.feed3.FensaTroManager
import notifications.NotificationTopicsBase
import io.reactivex.schedulers.Schedulers

/**
 * Application-wide singleton that wires up the SSO login, token, register,
 * user and callback components.
 */
class AppManager(applicationContext: Context) :
        AbstractToken(applicationContext) {

    /**
     * Singleton accessor for [AppManager] with double-checked locking.
     */
    object InstanceProvider {

        /**
         * Stores the context of the first caller; later calls return the existing instance and
         * ignore their argument. Once this returns normally, the result is not null.
         */
        @JvmStatic
        fun get(context: Context): AppManager? {
            if (AppManager.instance == null) {
                synchronized(AppManager::class.java) {
                    if (AppManager.instance == null) {
                        AppManager.instance = AppManager(context)
                    }
                }
            }
            return AppManager.instance
        }
    }

    val settings: NotificationTopicsProvider

    /**
     * FensaTroManager and AndroidPlatformConfig must exist before the factory and the SSO
     * components that take them are built below.
     */
    init {
        // This client is passed only to PipelineFactory.
        val authManager = ApiClient(applicationContext)

        // Lazily creates the shared singletons with double-checked locking.
        if (FensaTroManager.instance == null) {
            synchronized(FensaTroManager::class.java) {
                if (FensaTroManager.instance == null) {
                    FensaTroManager.instance = FensaTroManager(applicationContext)
                }
            }
        }
        val m2Util = FensaTroManager.instance

        if (AndroidPlatformConfig.instance == null) {
            synchronized(AndroidPlatformConfig::class.java) {
                if (AndroidPlatformConfig.instance == null) {
                    AndroidPlatformConfig.instance = AndroidPlatformConfig(applicationContext)
                }
            }
        }
        val m2Config = AndroidPlatformConfig.instance

        settings = NotificationTopicsProvider.INSTANCE

        val scheduler = Schedulers.computation()

        // Subscribed before any component that receives this subject is created, so the handlers
        // are already attached when those components exist.
        authorizationStatusPublishSubject
                .subscribeOn(scheduler)
                .subscribe(AuthStatusHandler(this),
                       GenericErrorHandler(this))

        // The login and register components share this one factory instance.
        pipelineFactory = PipelineFactory(authManager, m2Util)

        val login = LoginViewModel(
            applicationContext,
            authorizationStatusPublishSubject,
            messagePublishSubject,
            m2Config,
            pipelineFactory,
        )
        ssoLogin = login

        // These handlers wrap the login object rather than this manager.
        login.authorizationStatusPublishSubject
                .subscribeOn(scheduler)
                .subscribe(AuthStatusHandler2(login),
                       GenericErrorHandler2(login))

        // Built before the register, user and callback components because each of them takes it.
        ssoToken = TokenStore(
            applicationContext,
            authorizationStatusPublishSubject,
            m2Config
        )

        ssoRegister = AuthPresenter(
            applicationContext,
            authorizationStatusPublishSubject,
            messagePublishSubject,
            ssoToken,
            m2Config,
            pipelineFactory,
        )

        ssoUser = AuthSession(
            applicationContext,
            ssoToken,
            authorizationStatusPublishSubject,
            m2Config
        )

        ssoCallbacks = AppServices(
            applicationContext,
            ssoToken,
            m2Config
        )
    }

    /** Retrieves topic-based notification targeting and identity settings. */
    override fun getNotificationTopicsProvider(): NotificationTopicsBase? {
        return settings
    }

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance outside the lock in
         * InstanceProvider.get sees it fully constructed.
         */
        @Volatile
        @JvmField
        var instance: AppManager? = null
    }
}
