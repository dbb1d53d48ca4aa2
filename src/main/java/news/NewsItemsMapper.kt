package news

import app.content.TimelinePublishDateComparator
import io.reactivex.functions.Function
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

/**
 * Puts a loaded timeline in the order the latest feed shows it: newest publish date first. The
 * list is copied, so the cached one keeps its order.
 */
object NewsItemsMapper : Function<List<EventTimelineFeed>, List<EventTimelineFeed>> {
    override fun apply(list: List<EventTimelineFeed>): List<EventTimelineFeed> =
        list.sortedWith(TimelinePublishDateComparator())
}
