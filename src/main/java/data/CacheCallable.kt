package data

import app.content.AuthTokenFetchAction
import app.content.FallbackFetchFunction
import app.content.MatchRepository2
import app.content.PredictionManager
import app.content.ScorePredictionListCallback
import app.feed2.LineupPredictorItem
import app.feed3.LineupPredictionRepository
import app.fensatro.model.ResponseMessage
import app.session.AppManager
import imageloading.PrefsHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import schedulers.SchedulerProvider

/**
 * The user's predictions as list cards, for the predictions screen. Kind 1 reads the line-up
 * predictions of a LineupPredictionRepository (one LineupPredictorItem per predicted match), any
 * other kind the score predictions of a PredictionManager (one MatchHeaderItem per match). Each
 * source emits its list once and completes: a signed-out user gets an empty list, and a failed
 * line-up fetch keeps the predictions read so far.
 */
class CacheCallable(private val cache: Any, private val kind: Int) : ObservableOnSubscribe<List<ResponseMessage>> {

    override fun subscribe(emitter: ObservableEmitter<List<ResponseMessage>>) {
        when (kind) {
            1 -> {
                val repository = cache as LineupPredictionRepository
                val userId = userId(repository.context)
                if (userId.isEmpty()) {
                    emitter.onNext(ArrayList())
                    emitter.onComplete()
                    return
                }
                val matches = MatchRepository2.getInstance(repository.context)
                val items = ArrayList<ResponseMessage>()
                val token = AppManager.InstanceProvider.get(repository.context)?.getAuthToken()
                if (token == null) {
                    emitter.onNext(items)
                    emitter.onComplete()
                    return
                }
                // The stored list comes first, then the fetched one replaces it; the last one is kept.
                token.subscribeOn(SchedulerProvider.io).firstElement().subscribe(
                    Consumer { authToken ->
                        repository.fetchLineupPredictionList(userId, userId, "Bearer ${authToken.accessToken}").subscribe(
                            Consumer<List<LineupPredictionData>> { list ->
                                items.clear()
                                for (data in list) {
                                    val match = data.id?.let { matches.findMatchByKey(it) } ?: continue
                                    items.add(LineupPredictorItem(match))
                                }
                            },
                            // A failed fetch leaves the stored predictions.
                            Consumer<Throwable> {
                                emitter.onNext(items)
                                emitter.onComplete()
                            },
                            io.reactivex.functions.Action {
                                emitter.onNext(items)
                                emitter.onComplete()
                            })
                    },
                    Consumer<Throwable> {
                        emitter.onNext(items)
                        emitter.onComplete()
                    },
                    io.reactivex.functions.Action {
                        emitter.onNext(items)
                        emitter.onComplete()
                    })
            }
            else -> {
                val manager = cache as PredictionManager
                val callback = ScorePredictionListCallback(ArrayList(), emitter, manager)
                val userId = userId(manager.context)
                val token = AppManager.InstanceProvider.get(manager.context)?.getAuthToken()
                if (userId.isEmpty() || token == null) {
                    callback.onScoresLoaded(ArrayList())
                    return
                }
                token.subscribeOn(SchedulerProvider.io).firstElement().subscribe(
                    Consumer { AuthTokenFetchAction(manager, userId, callback).invoke(it) },
                    Consumer { FallbackFetchFunction(manager, userId, "", callback).invoke(it) },
                    io.reactivex.functions.Action { callback.onScoresLoaded(ArrayList()) })
            }
        }
    }

    /** The signed-in user's id: user_id, else user_uuid; "" when neither is stored. */
    private fun userId(context: android.content.Context): String {
        val id = PrefsHelper.getString(context, "user_id")
        if (id != "none_1@") return id
        val uuid = PrefsHelper.getString(context, "user_uuid")
        return if (uuid == "none_1@") "" else uuid
    }
}
