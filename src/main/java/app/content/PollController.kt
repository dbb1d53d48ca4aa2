/*
 * Wraps one poll's data to compute vote percentages, mark the user's own choice and fetch poll
 * results through a shared poll manager. The constructor creates the PollManager and AppManager
 * singletons on first use and records open polls in the manager's pendingPollIds. submitVote and
 * PollVoteResultFunction rely on the companion helpers, which change the PollResult objects in
 * place. fetchResults delivers results on the main thread to a PollResultsListener and reports
 * request status codes through a UserChoiceListener.
 */
package app.content

import android.annotation.SuppressLint
import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollData
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollVote
import app.feed3.PollManager
import app.feed3.PollRangeFetcher
import app.session.AppManager
import kotlin.math.roundToInt

class PollController(val context: Context, val pollData: PollData) {

    val pollDatabase : PollManager?
    val sessionStore : AppManager?
    val pollId: Long

    init {

        // Double-checked locking: the outer null check skips the lock once the instance exists,
        // and the inner check stops two threads that both saw null from each creating a manager.
        if (PollManager.instance == null) {
            synchronized(PollManager::class.java) {
                if (PollManager.instance == null) {
                    PollManager.instance = PollManager(context)
                }
            }
        }
        pollDatabase = PollManager.instance

        if (AppManager.instance == null) {
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null ) {
                    AppManager.instance = AppManager(context)
                }
            }
        }
        sessionStore = AppManager.instance

        this.pollId = pollData.nid.toLong()
        // Only open polls are added to pendingPollIds, under the manager's lock so that concurrent
        // controllers don't interleave the add.
        if (isPollOpen()) {
            pollDatabase?.apply {
                synchronized(lock) {
                    pendingPollIds.add(this@PollController.pollId)
                }
            }
        }
    }

    /**
     * Percentages are computed and the user's choice is marked before the list is emitted, so
     * subscribers see both. With null pollResults nothing is emitted.
     */
    fun submitVote(userChoice: PollVote?, resultBehaviorSubject: subjects.ResultCallback<List<PollResult>>) {
        pollData.pollResults?.let { results ->
            computePercentages(results)
            userChoice?.choice_id?.let { choiceId ->
                applyUserChoice(choiceId, results)
            }
            resultBehaviorSubject.onNext(results)
        }
    }

    fun isPollOpen(): Boolean {
        // Only the exact, case-sensitive statuses active and pending count as open.
        return pollData.fieldCcStatus.equals("active") || pollData.fieldCcStatus.equals("pending")
    }

    @SuppressLint("CheckResult")
    fun fetchResults(
        startTime: Long,
        endTime: Long,
        user_id: String,
        type: String,
        token: String,
        resultsCallback: PollResultsListener?,
        userChoiceCallback: UserChoiceListener?
    ) {
        // Without a poll manager the call returns at once and neither callback fires.
        val database = pollDatabase ?: return

        // PollVoteCallback passes the HTTP status of each response it receives, or null, to
        // userChoiceCallback.
        val logCallback = PollVoteCallback(userChoiceCallback)
        val pollRangeFetcher = PollRangeFetcher(database, logCallback, token, startTime, endTime, type, user_id)
        val observable = io.reactivex.Observable.create(pollRangeFetcher)
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
        // Observable.create runs the fetcher once for each subscription, so this subscribe starts
        // the request. The work runs on io and the listener callbacks run on the Android main
        // thread.
        observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                observers.CallbackObserver(
                    app.fensatro.profile.ConsumerAdapter(6, { entity: PollEntity? ->
                        entity?.pollResults?.let { results ->
                            computePercentages(results)
                            // isDataCached is passed as true on every call from here.
                            resultsCallback?.onResultsLoaded(results, true)
                        }
                    }),
                    // A failed request is reported with code 700
                    ConsumerDispatcher(4) { _ ->
                        userChoiceCallback?.onChoiceSelected(700)
                    },
                    io.reactivex.internal.functions.Functions.EMPTY_ACTION
                )
            )
    }

    interface PollResultsListener {
        fun onResultsLoaded(results: List<PollResult>, isDataCached: Boolean)
    }

    interface PollCheckListener {
        fun onPollActive()

        fun onPollInactive()
    }

    /**
     * The code is an HTTP status from PollVoteCallback, 700 from a failed fetch, or null when a
     * response was missing.
     */
    interface UserChoiceListener {
        fun onChoiceSelected(code: Int?)
    }

    companion object {
        /**
         * Marks only the first result whose id equals the choice. A null choice or no match leaves
         * the results unchanged. Example: choice 7 over ids 5, 7, 7 sets user_choice_id on the
         * second entry only.
         */
        fun applyUserChoice(choiceId: Long?, results: List<PollResult>) {
            val selectedChoiceId = choiceId ?: return
            for (index in results.indices) {
                if (results[index].id == selectedChoiceId) {
                    results[index].user_choice_id = selectedChoiceId
                    break
                }
            }
        }

        fun computePercentages(results: List<PollResult>) {
            // Each share is rounded to the nearest whole percent on its own, so the shares need
            // not add up to 100. Example: votes 1, 1, 1 give a total of 3 and 33.33 each, which
            // rounds to 33, for 99 in all. A zero total gives every result 0 and avoids dividing
            // by zero.
            val totalVotes = results.map { it.votes }.sum()
            for (index in results.indices) {
                val votes = results[index].votes
                val result = results[index]
                val votesDouble = votes.toDouble()
                val totalDouble = totalVotes.toDouble()
                val percentage =
                    if (votesDouble != 0.0 && totalDouble != 0.0) votesDouble / totalDouble * 100 else 0.0
                result.percentage = (percentage).roundToInt()
            }
        }
    }

}
