package app.feed3

import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

/**
 * Sets the given id on a poll entity and inserts it through the owning manager's poll DAO.
 */
class PollInsertTask(private val pollId: Long, private val poll: PollEntity, private val owner: PollManager) : Runnable {
    override fun run() {
        poll.setPollid(pollId)
        owner.database.pollDao().insertPollEntity(poll)
    }
}
