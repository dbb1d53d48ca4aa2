/*
 * Holds an application-wide API client built from the context, three fixed credential strings and
 * a nullable companion instance slot.
 */
package app.feed3

import android.content.Context
import net.ellazo.ClientFactory
import app.videofeed.VideoFeedRepository

class FensaTroApp constructor(context_: Context) : VideoFeedRepository(context_) {
    val apiClient = ClientFactory(context_)

    val clientId = "YOUR_CLIENT_ID"

    val clientKey = "YOUR_CLIENT_SECRET"

    val tenantId = "YOUR_TENANT_ID"

    companion object {
        var instance: FensaTroApp? = null
    }
}
