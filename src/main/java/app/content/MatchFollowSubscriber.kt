/*
 * Handles lineup predictions in the same shape as the score flow. On subscribe it either observes
 * the lineup prediction and hands the emitter to the handlers, or emits false and completes at
 * once. It then resolves the stored user from preferences and requests an auth token: on success
 * it submits the lineup, and on failure it falls back to a handler given the same user twice.
 */
package app.content

import app.fensatro.profile.ConsumerAdapter
import imageloading.PrefsHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import schedulers.SchedulerProvider

class MatchFollowSubscriber(
    val id: String?,
    val userUuid: String,
    val repository: LineupPredictionPresenter,
    val userId: String,
    val type: Match?
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (id != null && !userUuid.isEmpty()) {
            val observable = repository.database?.observeLineupPrediction(
                id,
                userId
            )?.subscribeOn(SchedulerProvider.io)?.observeOn(SchedulerProvider.main)
            observable
                ?.subscribe(
                    ConsumerAdapter(0, LineupPredictionSuccessHandler(
                        repository,
                        emitter
                    )),
                    ConsumerAdapter(0, LineupErrorHandler(
                        repository,
                        emitter
                    )),
                    EmitterCompleteAction(emitter)
                )
        } else {
            repository.updateState()
            emitter.onNext(false)
            emitter.onComplete()
        }
        val uId = type?.matchInfo?.legacyId
        val context = repository.context
        var wrapperUid = PrefsHelper.getString(context, "user_id")
        // user_id wins when set; otherwise user_uuid is used, and if both hold the marker the uuid
        // is cleared and stored empty, which skips the token request below.
        var uuid = PrefsHelper.getString(context, "user_uuid")
        // Fall back to the stored uuid when no user id is stored
        if (wrapperUid.equals("none_1@")) {
            if (uuid.equals("none_1@")) {
                uuid = ""
                PrefsHelper.putString(context, "user_uuid", uuid)
            }
        } else {
            uuid = wrapperUid
        }
        if (uId != null && !uuid.isEmpty()) {
            val settings = repository.settings
            // Unlike the score flow there is no login check. With no observeOn, both handlers run
            // on the io thread, and a null settings object skips the request.
            settings?.getAuthToken()?.subscribeOn(SchedulerProvider.io)?.subscribe(
                ConsumerAdapter(0, LineupPredictionSubmitter(repository, uId, uuid)),
                ConsumerAdapter(0, LineupFallbackHandler(
                    repository,
                    uId,
                    uuid,
                    uuid
                ))
            )
        }
    }
}
