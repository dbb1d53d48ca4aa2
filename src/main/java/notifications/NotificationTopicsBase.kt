package notifications

import android.content.Context
import app.notifications.AbstractDecoder

/**
 * The push topics a user has switched on in the app's settings, and the update of the user's
 * tags from them. The sign-in manager asks for it again when a user signs in or out, so the tags
 * follow the account; AbstractDecoder.sendTags also hands the topics and the SSO id to the push
 * server.
 */
abstract class NotificationTopicsBase : AbstractDecoder() {
    /** The topic tags the preferences enable. */
    abstract override fun loadTags(context: Context): ArrayList<String>

    /** Sends the enabled topics as the user's tags. */
    abstract override fun resetTags(context: Context)
}
