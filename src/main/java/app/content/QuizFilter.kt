/*
 * Keeps only the timeline feeds whose content reference type is "cc_quiz" and sorts them with
 * TimelinePublishDateComparator; input that is not a list of EventTimelineFeed throws.
 */
package app.content

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed

object QuizFilter : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val list = t as List<*>
        val result = ArrayList<Any?>()

        for (item in list) {
            val feed = item as EventTimelineFeed
            if (feed.fieldCcContentReference.type == "cc_quiz") {
                result.add(feed)
            }
        }

        (result as MutableList<EventTimelineFeed>).sortWith(TimelinePublishDateComparator())
        return result
    }
}
