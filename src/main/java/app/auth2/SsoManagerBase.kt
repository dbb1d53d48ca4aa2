package app.auth2

import android.content.Context

/**
 * Base of the SSO manager: keeps the application context, so a manager built from an activity
 * does not hold on to the activity.
 */
open class SsoManagerBase(context: Context) {
    val appContext: Context = context.applicationContext ?: context
}
