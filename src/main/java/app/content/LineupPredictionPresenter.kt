/*
 * Holds one user's lineup prediction for one match and publishes derived values through subjects:
 * a state code, a validity flag, the lineup size and a reset signal. setMatch stores the match and
 * starts checkMatchAccess. That call merges a local "upcoming fixture with no line-up" check with
 * a follow check into one boolean and sets isLive as a side effect. setPrediction stores the data
 * and emits the lineup size, and the init subscriptions turn each size emission into a fresh
 * validity value. updateState reads lineupData and isLive together, so it sees whatever
 * checkMatchAccess has written so far. loadLineupPlayers fetches a team's players and filters and
 * ranks them against the outcome lineup or the predicted lineup.
 */
package app.content

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.fensatro.model.SponsorUpdate
import app.feed3.LineupPredictionRepository
import app.session.AppManager
import app.fensatro.profile.ConsumerAdapter
import imageloading.PrefsHelper
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData

class LineupPredictionPresenter(val context: Context) {
    /**
     * The repository is created once per process. The second null check inside the class lock
     * stops two threads from both constructing it.
     */
    var database: LineupPredictionRepository = run {
        if (LineupPredictionRepository.instance == null) {
            synchronized(LineupPredictionRepository::class.java) {
                if (LineupPredictionRepository.instance == null) {
                    LineupPredictionRepository.instance = LineupPredictionRepository(context)
                }
            }
        }
        LineupPredictionRepository.instance!!
    }
    /**
     * Carries the state code 0 to 3 chosen by updateState.
     */
    val stateLiveData: subjects.ResultCallback<Int> = subjects.ResultCallback()
    /**
     * Carries 0 when a signed-in user's predicted lineup has exactly 11 ids, and 1 otherwise.
     */
    val validLiveData: subjects.ResultCallback<Int> = subjects.ResultCallback()
    /**
     * Each emission triggers refreshValidity through the init subscription; the emitted size
     * itself is not read there.
     */
    val sizeLiveData: subjects.ResultCallback<Int> = subjects.ResultCallback()
    /**
     * Gets 0 on every setMatch call, including a null match.
     */
    val resetLiveData: subjects.ResultCallback<Int> = subjects.ResultCallback()
    val userIdLiveData: subjects.ResultCallback<String> = subjects.ResultCallback()
    var lineupData: LineupPredictionData? = null
    @JvmField
    var match: Match? = null
    /**
     * While empty, refreshValidity reports 1 whatever the lineup holds.
     */
    var userKey = ""
    /**
     * Written by checkMatchAccess on a background thread and read by updateState.
     */
    var isLive = false
    var settings: AppManager = run {
        if (AppManager.instance == null) {
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null) {
                    AppManager.instance = AppManager(context)
                }
            }
        }
        AppManager.instance!!
    }

    companion object{
        /**
         * A missing data, prediction or lineup counts as size 0. For example, 10 or 12 ids give 1,
         * and exactly 11 gives 0.
         */
        @JvmStatic fun refreshValidity(presenter: LineupPredictionPresenter) {
            var validity = 1
            if (presenter.userKey.length > 0) {
                val item = presenter.lineupData
                var array: List<Long>? = null
                if (item != null) {
                    val prediction = item!!.prediction
                    if (prediction != null) {
                        array = prediction.lineup
                    }
                }
                var lineupsize = 0
                if (array != null) {
                    lineupsize = array.size
                }
                if (lineupsize == 11) {
                    validity = 0
                } else {
                    validity = 1
                }
            }
            presenter.validLiveData.onNext(validity)
        }
    }

    init {
        // Size changes are handled on the main thread, and errors go to IgnoreErrorHandler.
        this.sizeLiveData.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observers.CallbackObserver(
            ConsumerAdapter(
                29,
                LineupUpdateFunction(
                    this
                )
            ), ConsumerDispatcher(
                29,
                IgnoreErrorHandler
            ), io.reactivex.internal.functions.Functions.EMPTY_ACTION))

        // User id values are handled the same way, by StringRefreshFunction on the main thread.
        userIdLiveData.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observers.CallbackObserver(
                ConsumerAdapter(
                    28,
                    StringRefreshFunction(
                        this
                    )
                ), ConsumerDispatcher(
                    29,
                    IgnoreErrorHandler
                ), io.reactivex.internal.functions.Functions.EMPTY_ACTION))
    }

/**
 * A null item keeps the previous match but still emits the reset signal.
 */
fun setMatch(item: Match?) {
    if (item != null) {
        this.match = item
        // The returned result is not observed here; the call is made for its side effects, such as
        // setting isLive.
        checkMatchAccess(item).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe()
    }
    resetLiveData.onNext(0)
}

/**
 * Merges two boolean sources and ORs every value they emit. For example, false from the local
 * check and true from the follow check give true. The result emits once, only after both sources
 * complete.
 */
fun  checkMatchAccess(match:Match?): subjects.ResultCallback<Boolean> {
    val result = subjects.ResultCallback<Boolean>()
    val disposables: MutableList<io.reactivex.Observable<Boolean>> = ArrayList(0)
    val feedSource = io.reactivex.Observable.create<Boolean> { emitter ->
        // Whether the match is an upcoming fixture without a line-up yet. A null match or date
        // counts as not upcoming; isAfter is strict and compares against device local time.
        val present = match?.matchInfo?.match_Date?.isAfter(LocalDateTime.now()) ?: false
        val matchStatus = match?.liveData?.matchStatus
        val isPrediction =
            present && matchStatus != null && (matchStatus == "Fixture" || matchStatus == "Postponed")
        val lineUp = match?.liveData?.lineUp
        // A missing or empty line-up counts as none.
        val islive = isPrediction && (lineUp == null || lineUp.size <= 0)
        isLive = islive
        emitter.onNext(islive)
        emitter.onComplete()
    }
    feedSource.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
    disposables.add(feedSource)

    var deviceId = PrefsHelper.getString(
        this.context,
        "user_id"
    )
    var uuid = PrefsHelper.getString(
        this.context,
        "user_uuid"
    )
    // If user_id holds the "none_1@" marker and user_uuid does too, the uuid is cleared and
    // stored. If only user_id holds the marker, the stored uuid is kept. Otherwise user_id is used
    // as the uuid.
    if (deviceId == "none_1@") {
        if (uuid == "none_1@") {
            deviceId = ""
            PrefsHelper.putString(
                this.context,
                "user_uuid",
                deviceId
            )
            uuid = deviceId
        }
    } else {
        uuid = deviceId
    }
    val disp = io.reactivex.Observable.create<Boolean>(MatchFollowSubscriber(match?.matchInfo?.legacyId, uuid , this, uuid, match))
    disp.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation())
    disposables.add(disp)


    // Collects the OR of all emitted values and is reset to false on subscribe.
    val found = Ref.BooleanRef()
    // With mergeDelayError, an error from either source is reported only after both finish.
    // onComplete then does not run, so the result gets no value.
    io.reactivex.Observable.mergeDelayError(disposables).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(object: io.reactivex.Observer<Boolean>{

        override fun onError(e: Throwable) {
            // Errors are forwarded only while the result has observers, so the result may never
            // terminate on failure.
            if (result.hasObservers()) {
                result.onError(e)
            }
        }

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            found.element =false
        }

        override fun onNext(t: Boolean) {
            found.element = found.element || t
        }

        override fun onComplete() {
            result.onNext(found.element)
            result.onComplete()
        }
    })


    return result
}

/**
 * The branches are tested in order, and the infix and/or are evaluated left to right. Data that is
 * live with no outcome gives 3. Data that is not live, or any outcome, gives 2. No data and not
 * live gives 0. No data and live gives 1. Data that is live but has no outcome is caught first, so
 * the third branch only ever fires without data.
 */
fun updateState() {
    val data = lineupData
    val hasLineup = data != null
    val outcome = data?.outcome != null

    var state = 0
    when {
        hasLineup and isLive and !outcome -> state = 3
        hasLineup and !isLive or outcome -> state = 2
        hasLineup or !isLive -> state = 0
        else -> state=1
    }

        stateLiveData.onNext(state)
        // The size is re-emitted only when a lineup list exists, and this also refreshes validity.
        lineupData?.prediction?.lineup?.let { sizeLiveData.onNext(it.size)  }
}

    /**
     * A null item is ignored, and the previous data stays in place.
     */
    fun setPrediction(item: LineupPredictionData?) {
        if (item != null) {
            lineupData=item
            item.prediction?.lineup?.let {
                sizeLiveData.onNext(it.size)
            }
        }
    }


    /**
     * Returns true when the id appears at least once in the predicted lineup; a null lineup or
     * prediction gives false.
     */
    fun hasPlayer(id: Long):Boolean{
        val lineupList: List<Long>? = lineupData?.prediction?.lineup
        if (lineupList?.filter { it == id } != null){
            return if (lineupList.filter { it == id }.isNotEmpty() ) {
              true
            }
            else  false

        }

        return false
    }


    @SuppressLint("CheckResult")
    fun loadLineupPlayers(): subjects.ResultCallback<List<SponsorUpdate>> {
        val handler = subjects.ResultCallback<List<SponsorUpdate>>()
        val predictions:List<Long>? = lineupData?.prediction?.lineup
        val outcomes: List<Long>? = lineupData?.outcome?.lineup
        val configManager = ConfigManager.getInstance(context)!!
        val playersSubject = subjects.ResultCallback<List<SponsorUpdate>>()
        // The builder pushes the fetched lists into playersSubject for team "734".
        val builder = PlayersTeamListBuilder(configManager, ArrayList<Any>(0), "734", playersSubject)

        configManager.preferences.fetchPlayers("734",builder)


        // only the last player list is handled, once the players source completes
        playersSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io()).lastElement().observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({ t: List<SponsorUpdate> ->

                        Log.d("aaa", "getLineupPlayerItems  item_teamtab_items size ${t.size}  match_id: ${match?.matchInfo?.legacyId} ")
                        val items= mutableListOf<SponsorUpdate>()

                        // Only entries whose resolveCode is 5 take part in matching.
                        t.filter { it.resolveCode()==5 }.mapTo(items) { it }

                        if(outcomes!=null && outcomes!!.size > 0){
                            val result = mutableListOf<SponsorUpdate>()

                            // The result follows the outcome order. An id with no matching player
                            // adds nothing, and a repeated id adds its player again.
                            for (s_id in outcomes) {
                                items.filter{ s_id == (it as SponsorUpdate.PersonSponsorUpdate).person?.fieldCcLegacyId?.toLong() }.mapTo(result) { it }
                            }

                            if(predictions!=null && predictions.size > 0){
                                // Outcome players that were also predicted get rank 1, and the
                                // others get rank 2. Ranks are set only when a prediction exists.
                                for (i in result.indices) {
                                    if (result[i] is SponsorUpdate.PersonSponsorUpdate)
                                    {
                                        if((result[i] as SponsorUpdate.PersonSponsorUpdate).person?.fieldCcLegacyId != null) {
                                            if (predictions.contains((result[i] as SponsorUpdate.PersonSponsorUpdate).person?.fieldCcLegacyId!!.toLong())) {
                                                (result[i] as SponsorUpdate.PersonSponsorUpdate).rank = 1;
                                            } else {
                                                (result[i] as SponsorUpdate.PersonSponsorUpdate).rank = 2;
                                            }
                                        }
                                    }
                                }
                            }

                            handler.onNext(result)

                        }else{
                            if(predictions!=null && predictions.size > 0){

                                val result = mutableListOf<SponsorUpdate>()
                                // With no outcome, the result follows the predicted order instead.
                                for (s_id in predictions) {
                                    items.filter{ s_id == (it as SponsorUpdate.PersonSponsorUpdate).person?.fieldCcLegacyId?.toLong() }.mapTo(result) { it }
                                }
                                handler.onNext(result)
                            }else{
                                // With neither list, the full fetched list is passed on, including
                                // entries whose code is not 5.
                                handler.onNext(t!!)
                            }
                        }
                }, { e: Throwable -> handler.onError(e) }, io.reactivex.internal.functions.Functions.EMPTY_ACTION)

        return handler
    }

/**
 * Callback contract for lineup loading: it delivers a prediction and signals completion or an
 * error without details.
 */
interface LineupListener {
    fun onLineupLoaded(prediction: LineupPredictionData)
    fun onComplete()
    fun onError()
}
}
