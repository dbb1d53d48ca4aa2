/*
 * Produces a Boolean stream for a score prediction and, on each subscribe, also submits or
 * refreshes the prediction for the stored user. The first half either watches the prediction
 * through the manager's api, handing the emitter to the handlers, or emits false and completes at
 * once. The second half runs in both cases: it resolves the user from preferences, then uses a
 * token-based submit for logged-in sessions or a direct fetch otherwise.
 */
package app.content

import app.fensatro.profile.ConsumerAdapter
import imageloading.PrefsHelper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import schedulers.SchedulerProvider

class MatchFavouriteSubscriber(
    val id: String?,
    val userUuid: String,
    val repository: ScorePredictionManager,
    val userId: String,
    val type: Match?
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val database = repository.api
        // These checks use the constructor values; the later block uses locals of the same names
        // read from preferences.
        if (id != null && userUuid.isNotEmpty()) {
            database?.observePrediction(id, userId)
                ?.subscribeOn(SchedulerProvider.io)
                ?.observeOn(SchedulerProvider.main)
                ?.subscribe(
                    ConsumerAdapter(0, ScorePredictionHandler(
                        repository,
                        emitter
                    )),
                    ConsumerAdapter(0, FailureResultFunction(
                        repository,
                        emitter
                    )),
                    CompletionRunnable(1, repository, emitter)
                )
        } else {
            repository.updateOutcomeState()
            emitter.onNext(false)
            emitter.onComplete()
        }
        val matchId = type?.matchInfo?.legacyId
        val context = repository.context
        // user_id wins if set, else user_uuid is used; when both hold the marker the id becomes
        // empty, is written back to user_uuid, and the block below is skipped.
        var userId = PrefsHelper.getString(context, "user_id")
        val userUuid = PrefsHelper.getString(context, "user_uuid")
        // Fall back to the stored uuid when no user id is stored
        if (userId == "none_1@") {
            if (userUuid == "none_1@") {
                userId = ""
                PrefsHelper.putString(context, "user_uuid", userId)
            } else {
                userId = userUuid
            }
        }
        if (matchId != null && userId.isNotEmpty()) {
            val authStore = repository.sessionStore
            if (authStore != null && authStore.ssoToken.isLoggedIn()) {
                authStore.let {
                    // With no observeOn, both handlers run on the io thread: a token goes to the
                    // submit handler and a token failure goes to the fallback submitter.
                    it.getAuthToken()?.subscribeOn(SchedulerProvider.io)
                        ?.subscribe(
                            ConsumerAdapter(0, AuthTokenSubmitHandler(repository, matchId, userId)),
                            ConsumerAdapter(0, ScorePredictionSubmitter(repository, matchId, userId, userId))
                        )
                }
            } else {
                // Fetched with an empty last argument; on completion the outcome state is
                // refreshed.
                database?.fetchPrediction(matchId, userId, userId, "")
                    ?.subscribeOn(SchedulerProvider.io)
                    ?.observeOn(SchedulerProvider.main)
                    ?.subscribe(
                        ConsumerAdapter(0, ScorePredictionRefreshHandler(
                            repository
                        )),
                        ConsumerAdapter(0, NullCallbackErrorHandler()),
                        IndexedRunnable(
                            repository,
                            0
                        )
                    )
            }
        }
    }
}
