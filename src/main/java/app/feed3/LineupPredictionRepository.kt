/*
 * Reads and writes lineup predictions in the club database and merges stored data with network
 * fetches. Each fetch method lists a database query first and a network source second,
 * concatenates them and feeds the events through a nested observer into a ResultCallback. That
 * callback is returned at once, and its events arrive later. Because concat subscribes in order,
 * stored data reaches the callback first, and the network source starts only after the query
 * completes. saveLineup instead returns a source that is not yet subscribed, so nothing is sent
 * until the caller subscribes to it.
 */
package app.feed3

import android.annotation.SuppressLint
import android.content.Context
import app.fensatro.profile.LineupPredictionCache
import app.network2.ResponseListener
import io.reactivex.internal.operators.observable.ObservableCreate as CallableObservable
import schedulers.SchedulerProvider
import subjects.ResultCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import uk.co.zenvetor.club_database.ClubDatabase

class LineupPredictionRepository(context: Context) :
    LineupPredictionCache(context) {
    @JvmField
    val database: ClubDatabase

    init {
        database = ClubDatabase.getInstance(context)
    }

    /**
     * Stores a prediction for userId, keyed by its match id and that user.
     */
    fun insertLineupPrediction(data: LineupPredictionData, userId: String) {
        // The user id is assigned before initMatch_id_user_id runs, and the insert comes after
        // both.
        data.user_id = userId
        data.initMatch_id_user_id()
        database.lineupPredictionDao().insert(data)
    }

    @SuppressLint("CheckResult")
    fun observeLineupPrediction(
        match_id: String,
        user_id: String?
    ): Observable<LineupPredictionData> {
        // The query runs on the io scheduler and its results are delivered on main; a null user_id
        // goes to the DAO unchanged.
        return database.lineupPredictionDao().getByMatchAndUser(match_id, user_id).subscribeOn(SchedulerProvider.io)
            .observeOn(SchedulerProvider.main).toObservable()
    }

    /**
     * Synchronized only covers building and subscribing the sources; events arrive after the
     * method has returned.
     */
    @Synchronized
    @SuppressLint("CheckResult")
    fun fetchLineupPrediction(
        match_id: String,
        user_id: String,
        teamId: String?,
        competitionId: String?
    ): ResultCallback<LineupPredictionData> {
        val result: ResultCallback<LineupPredictionData> = ResultCallback()
        val list: MutableList<Observable<*>> = ArrayList(0)
        list.clear()
        list.add(observeLineupPrediction(match_id, user_id))
        // Joins the inherited cache key with the match, so match_id "42" gives key followed by
        // "42".
        val contentId = key + match_id
        // A null competitionId or teamId throws NullPointerException here, before either source is
        // subscribed.
        val lineupFetcher: CallableObservable<*> = CallableObservable(
            LineupPredictionFetcher(
                this,
                contentId,
                competitionId!!,
                match_id,
                teamId!!,
                user_id
            )
        )
        list.add(lineupFetcher.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main))
        // Stored prediction first, then the fetched one
        Observable.concat(list).subscribe(LineupObserver(result) as Observer<Any>)
        return result
    }

    @Synchronized
    @SuppressLint("CheckResult")
    fun fetchLineupPredictionList(
        user_id: String,
        uuid: String,
        competitionId: String?
    ): ResultCallback<List<LineupPredictionData>> {
        val result: ResultCallback<List<LineupPredictionData>> =
            ResultCallback()
        val list: MutableList<Observable<*>> =
            ArrayList(0)
        list.clear()
        list.add(
            database.lineupPredictionDao().getByUser(user_id).subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.main).toObservable()
        )
        // The list uses one fixed content id rather than a per-match one; a null competitionId
        // throws here.
        val listFetcher: CallableObservable<*> = CallableObservable(
            LineupPredictionListFetcher(
                this,
                CONTENT_EVENT_LINEUP_PREDICTION_LIST,
                competitionId!!,
                uuid,
                user_id
            )
        )
        listFetcher.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)
        list.add(listFetcher)
        Observable.concat(list)
            .subscribe(LineupListObserver(result) as Observer<Any>)
        return result
    }

    @SuppressLint("CheckResult")
    fun saveLineup(
        match_id: String,
        user_id: String,
        uuid: String?,
        teamId: String?,
        lineup: List<*>,
        formation: String,
        responseListener: ResponseListener?
    ): CallableObservable<*> {
        // The cast to List<Long> is unchecked, and a null responseListener, teamId or uuid throws
        // NullPointerException.
        val saver: CallableObservable<*> = CallableObservable(
            LineupPredictionSubmitter(
                this,
                lineup as List<Long>,
                formation,
                responseListener!!,
                teamId!!,
                match_id,
                uuid!!,
                user_id
            )
        )
        saver.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main)
        return saver
    }

    /**
     * Adapts concat events to the single-prediction callback; onNext casts every item, so each
     * source must emit LineupPredictionData.
     */
    class LineupObserver(@JvmField val result: ResultCallback<LineupPredictionData>) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            val data = o as LineupPredictionData
            result.onNext(data)
        }

        override fun onError(e: Throwable) {
            // An error is dropped, not delivered, when the callback has no observers.
            if (result.hasObservers()) {
                result.onError(e)
            }
        }

        /**
         * Runs only after both the stored query and the fetch have completed.
         */
        override fun onComplete() {
            result.onComplete()
        }
    }

    /**
     * The list version of LineupObserver, with the same rules for casting, errors and completion.
     */
    class LineupListObserver(@JvmField val result: ResultCallback<List<LineupPredictionData>>) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            val data = o as List<LineupPredictionData>
            result.onNext(data)
        }

        override fun onError(e: Throwable) {
            if (result.hasObservers()) {
                result.onError(e)
            }
        }

        override fun onComplete() {
            result.onComplete()
        }
    }

    companion object {
        @JvmField
        var instance: LineupPredictionRepository? = null
    }
}
