/*
 * Success callback for the feed screen: it replaces the adapter's items with the received list,
 * shows the no-content view only when that list is empty, and hides the progress container; a null
 * list or unset adapter throws before any view changes.
 */
package app.garvono

import android.view.View
import app.fensatro.model.ResponseMessage
import uk.co.wellera.ui.more.ClubExtraContentFeedActivity

class FeedListObserver(val activity: ClubExtraContentFeedActivity) : (List<Any?>?) -> Unit {
    override fun invoke(list: List<Any?>?) {
        activity.adapter!!.replaceItems(list!! as List<ResponseMessage>)
        if (list.isEmpty()) {
            activity.noContentView?.setVisibility(View.VISIBLE)
        } else {
            activity.noContentView?.setVisibility(View.GONE)
        }
        activity.progressBarContainer?.setVisibility(View.GONE)
    }
}
