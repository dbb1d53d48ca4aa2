package config

import app.config2.BuildType
import app.config2.PushManager

/**
 * The push module's settings as the Application sets them on app.config2.PushManager: the build
 * type that gates logging and the app key (tenant tag) the push server knows the app by.
 */
object PushSettings {

    @JvmStatic
    val buildType: BuildType
        get() = PushManager.environment

    @JvmStatic
    val appKey: String
        get() = PushManager.pushToken
}
