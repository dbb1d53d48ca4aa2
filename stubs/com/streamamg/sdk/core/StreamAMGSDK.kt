// Stand-in for the StreamAMG SDK core (not served by any registry): the environment the AMG modules talk to and
// their log level, which the player screen sets before it builds the player.
package com.streamamg.sdk.core

import android.content.Context

enum class StreamAPIEnvironment { PRODUCTION, STAGING }

enum class StreamSDKLogLevel { None, Network, All }

object StreamAMGSDK {
    @JvmStatic
    var environment = StreamAPIEnvironment.PRODUCTION
        private set
    @JvmStatic
    var logLevel = StreamSDKLogLevel.None
        private set

    @JvmStatic
    fun initialise(context: Context, cloudMatrixKey: String?, streamPlayKey: String?, env: StreamAPIEnvironment) {
        environment = env
    }

    @JvmStatic
    fun enableLogging(level: StreamSDKLogLevel) {
        logLevel = level
    }
}
