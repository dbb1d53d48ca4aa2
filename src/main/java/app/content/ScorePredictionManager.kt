/*
 * Decides whether the user can still make a score prediction for a match and tracks a prediction
 * outcome state. checkPredictionAvailable merges a kick-off and status check with a
 * MatchFavouriteSubscriber source, ORs their answers and returns them through a new
 * ResultCallback. The check also sets isSubmitted. updateOutcomeState combines isSubmitted with
 * prediction into a code on predictionStateSubject, so prediction should be set before it is
 * called, as ScorePredictionHandler does.
 */
package app.content

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.ScorePredictionData
import imageloading.PrefsHelper
import app.feed3.ScorePredictionApi
import app.session.AppManager
import org.threeten.bp.LocalDateTime

class ScorePredictionManager(val context: Context) {

    val api: ScorePredictionApi?
    val sessionStore: AppManager?

    var match : Match? = null
    var prediction : ScorePredictionData? = null

    /**
     * Volatile because the availability check writes it on an io thread, while updateOutcomeState
     * may read it from another thread.
     */
    @Volatile
    var isSubmitted = false
    val predictionStateSubject: subjects.ResultCallback<Int>

    // Initializer
    init {
        // Double-checked locking, so only one shared ScorePredictionApi is created even when
        // several managers start at once.
        if (ScorePredictionApi.instance == null) {
            synchronized(ScorePredictionApi::class.java) {
                if (ScorePredictionApi.instance == null) {
                    ScorePredictionApi.instance = ScorePredictionApi(context)
                }
            }
        }
        api = ScorePredictionApi.instance

        if (AppManager.instance == null) {
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null ) {
                    AppManager.instance = AppManager(context)
                }
            }
        }
        sessionStore = AppManager.instance
        predictionStateSubject = subjects.ResultCallback()
    }

    fun checkPredictionAvailable(match: Match?) : subjects.ResultCallback<Boolean> {
        // A new subject is made for each call. Its single value is true when either source emits
        // true.
        val checkBehaviorSubject = subjects.ResultCallback<Boolean>()

        val observableList = mutableListOf<io.reactivex.Observable<Boolean>>()

        // Open for predictions while the kick-off is still ahead and the match is a fixture or
        // postponed; the result is kept as isSubmitted (an open, editable prediction) before it is
        // emitted.
        val checkEnabledObservable = io.reactivex.Observable.create<Boolean> { emitter ->
            val upcoming = match?.matchInfo?.match_Date?.isAfter(LocalDateTime.now()) ?: false
            val matchStatus = match?.liveData?.matchStatus
            // Example: a match dated tomorrow with status Fixture gives true. Any other status, a
            // past date or a null match gives false.
            val open = upcoming && (matchStatus == "Fixture" || matchStatus == "Postponed")
            isSubmitted = open
            emitter.onNext(open)
            emitter.onComplete()
        }
        checkEnabledObservable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())

        observableList.add(checkEnabledObservable)

        val fixtureId = match?.matchInfo?.legacyId

        // The two stored ids settle to one value. A user_id different from the compared value is
        // used for both. Otherwise user_uuid is used, and if it also equals that value it is reset
        // to an empty string and saved.
        var userId = PrefsHelper.getString(context, "user_id")
        var userUUID = PrefsHelper.getString(context, "user_uuid")

        if (userId == "none_1@") {
            if (userUUID == "none_1@") {
                userUUID = ""
                PrefsHelper.putString(context, "user_uuid", userUUID)
            }
            userId = userUUID
        } else {
            userUUID = userId
        }

        // The second source is built from the fixture id, both user ids, this manager and the
        // match. fixtureId may be null here.
        val matchObservable = io.reactivex.Observable.create<Boolean>(MatchFavouriteSubscriber(fixtureId, userId, this, userUUID, match))

        matchObservable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())

        observableList.add(matchObservable)

        // With mergeDelayError, an error from one source is held until the other source finishes.
        // The stream then ends with onError rather than onComplete, so AggregatePredictionObserver
        // emits no boolean in that case.
        io.reactivex.Observable.mergeDelayError(observableList)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .subscribe(AggregatePredictionObserver(checkBehaviorSubject))

        // The subject is returned before the check finishes, so callers receive the answer later
        // on the computation scheduler.
        return checkBehaviorSubject
    }

    // 3: prediction made and submitted, 2: prediction only, 1: submitted only, 0: neither
    fun updateOutcomeState() {
        // Example: an open match, where isSubmitted is true, with no stored prediction emits 1.
        // After ScorePredictionHandler stores a prediction, the next call emits 3.
        val hasPrediction = prediction != null
        prediction?.outcome
        predictionStateSubject.onNext(
            when {
                isSubmitted && hasPrediction -> 3
                !isSubmitted && hasPrediction -> 2
                isSubmitted && !hasPrediction -> 1
                else -> 0
            }
        )
    }

    interface PredictionListener {
        fun onSuccess()
        fun onError()
    }

}
