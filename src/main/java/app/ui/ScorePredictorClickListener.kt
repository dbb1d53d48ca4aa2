/*
 * On a score predictor tap, logs an analytics event through the Fensatro tracker and through
 * Firebase, each only if it is enabled. It then shows the predictor's spinner and submits the
 * scores held in the shared IntRef holders, reading them only at click time. Logged-in users first
 * fetch an auth token, and submission is handed to AuthTokenRequest, or to
 * PredictionFetchOnErrorRetry on error. Other users submit straight through presenter.api. A
 * missing presenter, prediction match id or api ends in callBack.onError() instead.
 */
package app.ui

import analytics.FensatroEventTracker
import analytics2.ReportStorage
import app.fensatro.profile.ConsumerAdapter
import listeners.Analytics
import android.os.Bundle
import android.view.View
import app.content.AuthTokenRequest
import app.content.CallbackRunnable
import app.content.ConsumerDispatcher
import app.content.IndexedConsumer
import app.content.PredictionFetchOnErrorRetry
import app.content.ScorePredictionErrorForwarder
import app.content.ScorePredictionLoadedHandler
import app.content.ScorePredictionManager
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import callaza.FirebaseHolder
import imageloading.PrefsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import uk.co.zenvetor.club_widgets.WbaScorePredictorView

/**
 * @param match 对应比赛
 * @param predictorView 对应比赛的预测页面
 */
internal class ScorePredictorClickListener(
    private val match: Match,
    private val predictorView: WbaScorePredictorView,
    private val presenter: ScorePredictionManager?,
    private val homeScore: Ref.IntRef,
    private val awayScore: Ref.IntRef,
    private val callBack: PredictionSubmitCallback,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val homeScore = this.homeScore
        val awayScore = this.awayScore
        val callBack = this.callBack

        // The Fensatro event sets each identifier only when the matching match id exists, and the
        // Firebase event carries fensatro_id under "Match ID".
        val settings = FensatroEventTracker.instance
        val fensatroId = match.matchInfo?.fensatro_id
        val externalId = match.matchInfo?.externalId
        val legacyId = match.matchInfo?.legacyId


        val trackingId = match.matchInfo?.fensatro_id

        if (settings.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "events", "score_predictor", "action")
            if (fensatroId != null) {
                data.identifier1 = fensatroId
            }
            if (externalId != null) {
                data.identifier2 = externalId
            }
            if (legacyId != null) {
                data.identifier3 = legacyId
            }
            ReportStorage.instance?.saveEvent(data)
        }
        if (settings.firebaseEnabled) {
            val bundle = Bundle()
            if (trackingId != null) {
                bundle.putString("Match ID", trackingId)
            }
            FirebaseHolder.analytics?.logEvent("events_action_score_predictor", bundle)
        }

        // The spinner is shown before any check, and this method never hides it, including on the
        // onError paths.
        predictorView.setVisibilityLoadSpinner(true)

        val presenter = this.presenter
        if (presenter != null) {
            val home = homeScore.element
            val away = awayScore.element
            // The submitted id is the legacy id of the presenter's match, not of the match this
            // listener was built with.
            val predictionMatchId = presenter.match?.matchInfo?.legacyId
            if (predictionMatchId != null && home != null && away != null) {
                // For example 2-1 gives "home", 0-3 gives "away" and 1-1 gives "draw".
                val outcome = if (home > away) {
                    "home"
                } else if (home < away) {
                    "away"
                } else {
                    "draw"
                }
                val userIdRef = Ref.ObjectRef<String>()
                val context = presenter.context
                // Traced: a stored id "42" becomes the submitted uuid. If the id is the
                // placeholder and the uuid is "abc", then "abc" is used. If both are the
                // placeholder, both become empty and the stored uuid is cleared.
                var userId = PrefsHelper.getString(context, "user_id")
                var userUuid = PrefsHelper.getString(context, "user_uuid")
                // A stored user id wins; otherwise fall back to the uuid, clearing the placeholder value
                if (userId == "none_1@") {
                    if (userUuid == "none_1@") {
                        userId = ""
                        PrefsHelper.putString(context, "user_uuid", "")
                        userUuid = userId
                    }
                } else {
                    userUuid = userId
                }
                userIdRef.element = userUuid
                val authManager = presenter.sessionStore
                // subscribeOn moves the token request to the io scheduler, and there is no
                // observeOn, so both token handlers run off the main thread. userIdRef is given to
                // the retry handler alongside the plain id.
                if (authManager != null && authManager.ssoToken.isLoggedIn()) {
                    authManager.getAuthToken()
                        ?.subscribeOn(Schedulers.io())
                        ?.subscribe(
                            ConsumerDispatcher(
                                8,
                                AuthTokenRequest(presenter, predictionMatchId, userUuid, home, away, outcome, callBack)
                            ),
                            ConsumerAdapter(
                                12,
                                PredictionFetchOnErrorRetry(
                                    presenter, predictionMatchId, userUuid, userIdRef, home, away, outcome, callBack
                                )
                            )
                        )
                } else {
                    // Without login, the prediction goes straight to the api, with userIdRef's
                    // value as the second id followed by an empty string. Results come back on the
                    // main thread to the loaded handler, errors go to the callback, and completion
                    // runs CallbackRunnable.
                    val api = presenter.api
                    if (api != null) {
                        api.submitPrediction(predictionMatchId, userUuid, userIdRef.element, "", home, away, outcome, null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                IndexedConsumer(11, ScorePredictionLoadedHandler(presenter, callBack)),
                                ConsumerAdapter(8, ScorePredictionErrorForwarder(callBack)),
                                CallbackRunnable(presenter, 0)
                            )
                    } else {
                        callBack.onError()
                    }
                }
            } else {
                callBack.onError()
            }
        } else {
            callBack.onError()
        }

    }


}
