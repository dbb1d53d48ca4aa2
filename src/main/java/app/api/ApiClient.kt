package app.api

import android.content.Context

/**
 * The sign-in providers' SDK settings the app carries: the Google server (web) client id and the
 * Facebook app id, read from the app's string resources. A missing or empty value means the
 * provider's SDK is not set up, and the provider's sign-in is not offered.
 */
class ApiClient(val context: Context) {

    /** The Google server client id an ID token is requested for, or null. */
    fun checkGoogle(): String? = stringResource("default_web_client_id")

    /** The Facebook app id, or null. */
    fun checkFacebook(): String? = stringResource("facebook_app_id")

    private fun stringResource(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id).takeIf { it.isNotEmpty() }
    }
}
