/*
 * Keeps the Context given to the FeedCache constructor readable as holderContext.
 */
package app.videofeed

import android.content.Context
import app.fensatro.profile.FeedCache

open class ContextHolder(context: Context) : FeedCache(context, 0) {
    val holderContext: Context

    init {
        this.holderContext = context
    }
}
