/*
 * Picks server URLs from the selected environment mode. Subclasses supply the fixed development
 * and production URLs, and the mode fields and custom strings decide which value each getter
 * returns. All three URL getters switch on cmsMode, so apiMode, pushMode and iconMode do not
 * affect them. The companion reads a stored mode from preferences as an ordinal.
 */
package environment

import android.content.Context
import imageloading.PrefsHelper

abstract class ServerEnvironment
{
	enum class EnvironmentType
        {
          Production,
          Development,
          Custom
        }

	abstract fun getCmsDevelopmentUrl(): String

	abstract fun getCmsProductionUrl(): String 

	abstract fun getPushDevelopmentUrl(): String

	abstract fun getIconDevelopmentUrl(): String

    fun getCmsUrl(): String = when(cmsMode)
    {
        EnvironmentType.Production -> getCmsProductionUrl()
        EnvironmentType.Development -> getCmsDevelopmentUrl()
        EnvironmentType.Custom -> customCmsUrl
    }

    fun getPushUrl(): String = when(cmsMode)
    {
        // Production gives an empty push URL rather than a subclass value.
        ServerEnvironment.EnvironmentType.Production -> ""
        ServerEnvironment.EnvironmentType.Development -> getPushDevelopmentUrl()
        // Custom mode returns customPushSuffix, not customPushUrl.
        ServerEnvironment.EnvironmentType.Custom -> customPushSuffix
    }

    fun getIconUrl(): String = when(cmsMode)
    {
        ServerEnvironment.EnvironmentType.Production -> ""
        ServerEnvironment.EnvironmentType.Development -> getIconDevelopmentUrl()
        ServerEnvironment.EnvironmentType.Custom -> customApiUrl
    }

    val cmsKey = "CmsEnvironment"
    val apiKey = "ApiEnvironment"
    val pushKey = "PushEnvironment"
    val iconKey = "IconEnvironment"

    var cmsMode = EnvironmentType.Production
    var apiMode = EnvironmentType.Production
    var pushMode = EnvironmentType.Production
    var iconMode = EnvironmentType.Production
    var customPushUrl = ""
    var customCmsUrl = ""
    var customApiUrl = ""
    var customPushSuffix = ""

    val cmsCustomKey = "CmsCustomEnvironment"
    val apiCustomKey = "ApiCustomEnvironment"
    val cmsUsernameKey = "CmsUsername"
    val cmsPasswordKey = "CmsPassword"

    companion object
    {
        @JvmStatic
        fun getStoredEnvironment(context: Context?, key: String): EnvironmentType
        {
            // A missing entry yields "-1", which maps to Production.
            val value = PrefsHelper.getString(context, key, "-1")
            try
            {
                if (value.toInt() < 0)
                {
                    return EnvironmentType.Production
                }
                // The stored text is read as an enum ordinal, so "1" gives Development and "2"
                // gives Custom. A value such as "7" throws index-out-of-range and a non-number
                // throws NumberFormatException; both land in the catch and give Production.
                return EnvironmentType.values()[value.toInt()]
            }
            catch (e: Exception)
            {
                return EnvironmentType.values()[EnvironmentType.Production.ordinal]
            }
        }
    }
}
