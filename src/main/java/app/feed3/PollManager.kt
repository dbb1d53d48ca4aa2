/*
 * Keeps poll ids waiting to be sent. submitPendingPolls joins them into a comma-separated string
 * and runs a PollListOnSubscribe for CONTENT_EVENT_POLLS on the IO scheduler. The manager also
 * holds the ClubDatabase, a 30-second TimerLoop and a lock object.
 */
package app.feed3

import android.content.Context
import io.reactivex.Observable
import app.fensatro.profile.FeedCache
import schedulers.SchedulerProvider
import app.util2.TimerLoop
import uk.co.zenvetor.club_database.ClubDatabase

class PollManager constructor(context: Context) : FeedCache(context, 0) {
    val database = ClubDatabase.getInstance(context)
    val rateLimiter = TimerLoop(30 * 1000L)

    val pendingPollIds = ArrayList<Number>()

    val lock: Any = Any()

    companion object {
        var instance: PollManager? = null
    }

    fun submitPendingPolls() {
        var future = ""
        // Each id becomes its Long value plus a comma. For example, ids 3 and 7.0 give "3,7,",
        // trimmed to "3,7" on the next line.
        this.pendingPollIds.forEach() { future += "${it.toLong()},"}
        future = future.removeSuffix(",")

        // With no pending ids the string is empty and no request starts.
        if (future.length > 0) {
            PollListOnSubscribe(this, CONTENT_EVENT_POLLS, future).also() {
                val observable = Observable.create(it)
                // The scheduled chain is subscribed so the work runs on the IO scheduler
                observable.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)
                    .subscribe({ }, { })
            }
        }
    }

}
