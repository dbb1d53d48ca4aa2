package config

import android.content.Context
import environment.ServerEnvironment
import imageloading.PrefsHelper

/**
 * The app's server environment: which CMS, API, push and icon servers the clients talk to. The
 * modes and custom hosts are the ones the testing options store (ServerEnvironment's keys); call
 * readSettings after they change, and clients built afterwards use the new URLs.
 */
class AppConfig : ServerEnvironment() {

    override fun getCmsDevelopmentUrl(): String = "https://cmsdev.server.example/"

    override fun getCmsProductionUrl(): String = "https://cms.server.example/"

    override fun getPushDevelopmentUrl(): String = "https://apidev.server.example/"

    override fun getIconDevelopmentUrl(): String = "https://cmsdev.server.example/"

    fun getProductionUrl(): String = "https://api.server.example/"

    fun getDevelopmentUrl(): String = "https://apidev.server.example/"

    // The API server's mode and custom host, read by EnvironmentApiClient and AppStore.
    @JvmField
    var environmentType = EnvironmentType.Production

    @JvmField
    var customUrl = ""

    var token = ""
    var secret = ""

    fun readSettings(context: Context?) {
        cmsMode = getStoredEnvironment(context, cmsKey)
        apiMode = getStoredEnvironment(context, apiKey)
        pushMode = getStoredEnvironment(context, pushKey)
        iconMode = getStoredEnvironment(context, iconKey)
        customCmsUrl = PrefsHelper.getString(context, cmsCustomKey, "")
        customApiUrl = PrefsHelper.getString(context, apiCustomKey, "")
        // The custom push server and the custom API are the same host.
        customPushUrl = customApiUrl
        customPushSuffix = customApiUrl
        token = PrefsHelper.getString(context, cmsUsernameKey, "")
        secret = PrefsHelper.getString(context, cmsPasswordKey, "")
        environmentType = apiMode
        customUrl = customApiUrl
    }

    // The API server for the current mode.
    fun getApiUrl(): String = when (apiMode) {
        EnvironmentType.Production -> getProductionUrl()
        EnvironmentType.Development -> getDevelopmentUrl()
        EnvironmentType.Custom -> customApiUrl
    }

    // A client with a fixed host keeps it unless the API mode is Custom.
    fun resolveHost(fixedHost: String): String =
        if (apiMode == EnvironmentType.Custom && customApiUrl.isNotEmpty()) customApiUrl else fixedHost

    // A push client with a fixed host keeps it unless the push mode is Custom.
    fun resolvePushHost(fixedHost: String): String =
        if (pushMode == EnvironmentType.Custom && customPushUrl.isNotEmpty()) customPushUrl else fixedHost

    fun baseUrl(): String = getCmsUrl()

    fun getBaseUrl(): String? = getCmsUrl()

    fun resolveIconsUrl(): String = when (iconMode) {
        EnvironmentType.Production -> getCmsProductionUrl()
        EnvironmentType.Development -> getIconDevelopmentUrl()
        EnvironmentType.Custom -> customCmsUrl
    }

    fun resolvePushUrl(): String = when (pushMode) {
        EnvironmentType.Production -> getProductionUrl()
        EnvironmentType.Development -> getPushDevelopmentUrl()
        EnvironmentType.Custom -> customPushUrl
    }

    companion object {
        @JvmField
        val instance = AppConfig()

        @JvmField
        val config = instance

        @JvmField
        val current = instance

        @JvmField
        val settings = instance

        @JvmField
        val environment = instance

        val environmentType: EnvironmentType
            get() = instance.environmentType

        @JvmStatic
        fun developmentConfig(): String = instance.getDevelopmentUrl()

        @JvmStatic
        fun defaultConfig(): String = instance.getProductionUrl()
    }
}
