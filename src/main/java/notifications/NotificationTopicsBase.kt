package notifications

import android.content.Context

/**
 * The push topics a user has switched on in the app's settings, and the update of the user's
 * tags on the push server from them. The sign-in manager asks for it again when a user signs in
 * or out, so the tags follow the account.
 */
abstract class NotificationTopicsBase {
    /** The topic tags the preferences enable. */
    abstract fun loadTags(context: Context): ArrayList<String>

    /** Sends the enabled topics as the user's tags. */
    abstract fun resetTags(context: Context)
}
