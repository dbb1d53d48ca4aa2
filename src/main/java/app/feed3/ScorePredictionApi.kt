package app.feed3

import android.annotation.SuppressLint
import android.content.Context
import app.fensatro.profile.ScorePredictionCache
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableCreate
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import schedulers.SchedulerProvider
import subjects.ResultCallback
import uk.co.zenvetor.club_database.ClubDatabase

/**
 * Serves score predictions the way LineupPredictionRepository serves line-ups: the stored copy
 * from ClubDatabase first, then the network fetcher, both through a ResultCallback.
 */
class ScorePredictionApi(context: Context) : ScorePredictionCache(context) {
    @JvmField
    val database: ClubDatabase = ClubDatabase.getInstance(context)

    /**
     * Stores a prediction for userId, keyed by its match id and that user.
     */
    fun insertScorePrediction(data: ScorePredictionData, userId: String) {
        data.user_id = userId
        data.initMatch_id_user_id()
        database.scorePredictionDao().insert(data)
    }

    fun insertPredictionList(list: List<ScorePredictionData>) {
        database.scorePredictionDao().insertAll(list)
    }

    fun observePrediction(match_id: String, user_id: String?): Observable<ScorePredictionData> {
        return database.scorePredictionDao().getByMatchAndUser(match_id, user_id).subscribeOn(SchedulerProvider.io)
            .observeOn(SchedulerProvider.main).toObservable()
    }

    @Synchronized
    @SuppressLint("CheckResult")
    fun fetchPrediction(
        match_id: String,
        user_id: String,
        uuid: String,
        competitionId: String
    ): ResultCallback<ScorePredictionData> {
        val result: ResultCallback<ScorePredictionData> = ResultCallback()
        val list: MutableList<Observable<*>> = ArrayList(0)
        list.add(observePrediction(match_id, user_id))
        // The fetch key is per match: key followed by match_id.
        val fetcher = ObservableCreate(ScorePredictionFetcher(this, key + match_id, competitionId, match_id, uuid, user_id))
        list.add(fetcher.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main))
        // Stored prediction first, then the fetched one
        Observable.concat(list).subscribe(PredictionObserver(result) as Observer<Any>)
        return result
    }

    @Synchronized
    @SuppressLint("CheckResult")
    fun fetchPredictionList(
        user_id: String,
        uuid: String,
        competitionId: String
    ): ResultCallback<List<ScorePredictionData>> {
        val result: ResultCallback<List<ScorePredictionData>> = ResultCallback()
        val list: MutableList<Observable<*>> = ArrayList(0)
        list.add(
            database.scorePredictionDao().getByUser(user_id).subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.main).toObservable()
        )
        val fetcher = ObservableCreate(ScorePredictionListFetcher(this, listKey, competitionId, uuid, user_id))
        list.add(fetcher.subscribeOn(SchedulerProvider.io).observeOn(SchedulerProvider.main))
        Observable.concat(list).subscribe(PredictionListObserver(result) as Observer<Any>)
        return result
    }

    /**
     * Sends the home and away scores and the winner for matchId. The prediction is posted under
     * uuid (userId when there is none) and the stored copy is kept for userId. A null
     * authProvider is replaced by a listener that ignores the response.
     */
    fun submitPrediction(
        matchId: String,
        userId: String,
        uuid: String?,
        competitionId: String,
        home: Int,
        away: Int,
        winner: String,
        authProvider: app.network2.ResponseListener?
    ): Observable<ScorePredictionData> {
        return Observable.create(
            ScorePredictionSubmitter(this, home, away, winner, authProvider ?: EmptyResultListener(), competitionId, matchId, uuid ?: userId, userId)
        )
    }

    class PredictionObserver(@JvmField val result: ResultCallback<ScorePredictionData>) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            result.onNext(o as ScorePredictionData)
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

    class PredictionListObserver(@JvmField val result: ResultCallback<List<ScorePredictionData>>) : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        @Suppress("UNCHECKED_CAST")
        override fun onNext(o: Any) {
            result.onNext(o as List<ScorePredictionData>)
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
        var instance: ScorePredictionApi? = null
    }
}
