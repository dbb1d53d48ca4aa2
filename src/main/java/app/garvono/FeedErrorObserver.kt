/*
 * Error callback for the extra-content feed screen: it hides the progress container on every error
 * and shows the no-content view only when the message is exactly feed_error_404.
 */
package app.garvono

import android.view.View
import uk.co.wellera.ui.more.ClubExtraContentFeedActivity

class FeedErrorObserver(val activity: ClubExtraContentFeedActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val feedParse404 = error.message == "feed_error_404"
        if (feedParse404) {
            activity.noContentView?.setVisibility(View.VISIBLE)
        }
        activity.progressBarContainer?.setVisibility(View.GONE)
    }
}
