/*
 * Keeps one PollController per poll id, built from the first content reference that names that
 * poll, and hands it out by id. getPoll and addPoll lock the same object, so callers on different
 * threads see a consistent map.
 */
package app.content

import android.content.Context
import app.util2.LazyValue
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData

class PollCache(private val context: Context) {
    private val pollsById = HashMap<Long, PollController>()
    private val lock = Any()
    /**
     * Returns null for an id that was never added.
     */
    fun getPoll(pollId: Long): PollController? {
        synchronized(lock) {
            return if (!pollsById.containsKey(pollId))
                null
                else pollsById[pollId]
        }
    }

    fun addPoll(fieldCcContentReference: FieldCcContentReference) {
        // Copies the reference's poll fields into a new PollData, which the controller is built
        // from.
        val pollSummary = PollData()
        pollSummary.pollResults = fieldCcContentReference.pollResults
        pollSummary.changed = fieldCcContentReference.changed
        pollSummary.fieldCcPollsExpireTime = fieldCcContentReference.fieldCcPollsExpireTime
        pollSummary.fieldCcStatus = fieldCcContentReference.fieldCcStatus
        pollSummary.title = fieldCcContentReference.title
        pollSummary.fieldCcPollsChoices = fieldCcContentReference.fieldCcPollsChoices
        pollSummary.created = fieldCcContentReference.created
        pollSummary.fieldDisplayTitle = fieldCcContentReference.fieldDisplayTitle
        pollSummary.changed = fieldCcContentReference.changed
        pollSummary.nid = fieldCcContentReference.nid
        // A reference without nid throws here, before anything is stored.
        val pollId: Long = pollSummary.nid!!
        // Only the first reference to a poll creates its controller.
        synchronized(lock) {
            if (!pollsById.containsKey(pollId)) {
                val poll = PollController(context, pollSummary)
                pollsById[pollId] = poll
            }
        }
    }

    /**
     * The companion hands the PollCache constructor, which takes a Context, to LazyValue.
     */
    companion object : LazyValue<PollCache, Context>(::PollCache)
}
