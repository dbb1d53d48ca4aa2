/*
 * Binds match details and score predictions into match header views and opens a score-prediction
 * dialog. bindMatch fills the date, venue and crests, then subscribes the row to its prediction
 * store's state stream. That subscription is kept as a view tag, so the next bind disposes it;
 * each state goes to PredictionStateUpdater and errors go to HideOnErrorAction. bindOutcome and
 * setPredictionScores write the actual and the predicted scores. showPredictorDialog wires a
 * picker dialog whose save click is handled by ScorePredictorClickListener, and logs a screen view
 * to whichever analytics are enabled; init creates the shared repositories once and caches three
 * colours.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import java.util.UUID

import kotlin.jvm.internal.Ref

import app.content.FunctionConsumer
import app.content.PredictionManager
import app.database.AppDatabaseHelper
import app.database.AppStore
import app.feed2.MatchHeaderItem
import app.icons.TournamentIconResolver
import app.dialog.DismissEventListener
import app.dialog.ShowEventListener
import analytics.FensatroEventTracker
import imageloading.ImageLoader
import app.outline.DimensionUtils
import listeners.Analytics
import callaza.FirebaseHolder
import observers.CallbackObserver
import io.reactivex.internal.functions.Functions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.fensatro.profile.ConsumerAdapter
import app.dates.formatLongDate
import app.dates.formatMatchDay
import schedulers.SchedulerProvider

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

import uk.co.zenvetor.club_widgets.WbaScorePredictorView
import uk.co.wellera.R

class ScorePredictorBinder constructor(val context: Context) {

    /**
     * Used only to look up contestant crest URLs, both for the header row and for the dialog.
     */
    val crestLoader = AppDatabaseHelper(context)
    /**
     * Assigned in init from the shared PredictionManager instance, which init creates first when
     * needed; presenterFor builds a per-match store from it.
     */
    val predictionRepository: PredictionManager?
    val competitionRepository: AppStore?
    val colorGreen: Int
    val colorRed: Int
    /**
     * Tint for the whistle icon that bindOutcome shows once a match has an outcome.
     */
    val colorPrimaryAlt: Int

    /**
     * Can be called again on the same row. The earlier subscription is disposed first, and the row
     * stays visible only when a prediction store exists for the match.
     */
    fun bindMatch(root: View, matchHeaderItem: MatchHeaderItem) {
        val match = matchHeaderItem.match
        val predictionStore = predictionRepository?.presenterFor(context, match)
        val lvDate = root.findViewById<LabelView>(R.id.lv_date)
        val lvVenue = root.findViewById<LabelView>(R.id.lv_venue)
        val matchInfo = match?.getMatchInfo()
        // formatLongDate takes a nullable receiver, so a missing matchInfo still reaches it with
        // null instead of skipping the call.
        lvDate?.setText(matchInfo?.getLocalDateTime_UTC().formatLongDate())
        val venueName = matchInfo?.getVenue()?.getLongName()
        venueName?.let { lvVenue?.setText(it) }
        val iwCrestHome = root.findViewById<ImageView>(R.id.iw_crest_home)
        val iwCrestAway = root.findViewById<ImageView>(R.id.iw_crest_away)
        // A crest loads only for a contestant whose position is exactly "home" or "away"; a null
        // position becomes "" and is skipped.
        match?.getMatchInfo()?.getContestant()?.forEach { contestant ->
            val position = contestant.getPosition() ?: ""
            if (position == "home") {
                ImageLoader.loadImage(
                    iwCrestHome,
                    crestLoader.getCrestUrl(contestant, null),
                    R.drawable.ic_fall_back_crest_tiny_padding,
                    null,
                    null
                )
            } else if (position == "away") {
                ImageLoader.loadImage(
                    iwCrestAway,
                    crestLoader.getCrestUrl(contestant, null),
                    R.drawable.ic_fall_back_crest_tiny_padding,
                    null,
                    null
                )
            }
        }
        (root.getTag(R.id.lv_date) as? Disposable)?.dispose()
        // Made visible before subscribing so updates can render, then hidden again below if there
        // is no store.
        root.visibility = View.VISIBLE
        // States are read on the background scheduler and delivered on the main thread, so the
        // handlers can touch views. Each state goes to PredictionStateUpdater with the row, this
        // binder, the store and the match; completion does nothing.
        val disposable = predictionStore?.let { store ->
            store.predictionStateSubject.subscribeOn(SchedulerProvider.background).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                CallbackObserver(
                    ConsumerAdapter(22, PredictionStateUpdater(root, this, store, match)),
                    FunctionConsumer(25, HideOnErrorAction(root)),
                    Functions.EMPTY_ACTION
                )
            )
        }
        // Storing null when there is no store clears the old tag, so the next bind has nothing to
        // dispose.
        root.setTag(R.id.lv_date, disposable)
        disposable ?: run {
            root.visibility = View.GONE
        }
    }

    /**
     * Shows the actual score and colours each side by exact match: a prediction of 2-1 against an
     * outcome of 2-0 gives a green home score and a red away score. An outcome without a
     * prediction falls through to the hiding branch below.
     */
    fun bindOutcome(root: View, outcome: Outcome?, prediction: Prediction?) {
        val stateView = root.findViewById<LabelView>(R.id.home_score_match)
        val awayView = root.findViewById<LabelView>(R.id.away_score_match)
        val lockIcon = root.findViewById<ImageView>(R.id.iw_lock)
        if (outcome != null) {
            stateView.visibility = View.VISIBLE
            awayView.visibility = View.VISIBLE
            stateView.text = outcome.getHome()?.toString()
            awayView.text = outcome.getAway()?.toString()
            // The whistle icon is set whenever there is an outcome, even if the prediction is
            // missing and the scores end up hidden.
            DimensionUtils.setTintedDrawable(lockIcon, R.drawable.ic_whistle_normal, colorPrimaryAlt)
            if (prediction != null) {
                // Kotlin == compares by value and treats two nulls as equal, so a side where both
                // scores are null shows green.
                if (prediction.getHome() == outcome.getHome()) {
                    stateView.setTextColor(colorGreen)
                } else {
                    stateView.setTextColor(colorRed)
                }
                if (prediction.getAway() == outcome.getAway()) {
                    awayView.setTextColor(colorGreen)
                } else {
                    awayView.setTextColor(colorRed)
                }
                // Returning here skips the hiding below; the colours stay as set until the next
                // call.
                return
            }
        }
        // Without both an outcome and a prediction the scores are hidden
        stateView.visibility = View.GONE
        awayView.visibility = View.GONE
        stateView.text = "-"
        awayView.text = "-"
    }

    /**
     * Builds and shows the picker dialog for one match. With a null match the dialog still opens,
     * but no crests, texts or click listeners are set, and analytics log without match
     * identifiers.
     */
    fun showPredictorDialog(match: Match?) {
        val predictionStore = predictionRepository?.presenterFor(context, match)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog_predictor, null)
        val scorePredictorView = dialogView.findViewById<WbaScorePredictorView>(R.id.wba_scorepredictor_view)
        val builder = AlertDialog.Builder(context).setView(dialogView)
        // This holder lets listeners created below reach the dialog, which is assigned only after
        // the builder is configured; a listener reads it at click time.
        val dialog = Ref.ObjectRef<AlertDialog>()
        match?.let {
            it.getMatchInfo()?.getContestant()?.forEach { contestant ->
                val position = contestant.getPosition() ?: ""
                if (position == "home") {
                    scorePredictorView.setImageViewHome(
                        crestLoader.getCrestUrl(
                            contestant,
                            null
                        )
                    )
                } else if (position == "away") {
                    scorePredictorView.setImageViewAway(
                        crestLoader.getCrestUrl(
                            contestant,
                            null
                        )
                    )
                }
            }
            val competitionId = it.getMatchInfo()?.getTournamentCalendar()?.getExternalId()
            scorePredictorView.setCompetitionLogo(
                competitionRepository?.let { repository ->
                    TournamentIconResolver.getDefaultShieldUrl(
                        repository,
                        competitionId
                    )
                }
            )
            val dateFormatted =
                it.getMatchInfo()?.getLocalDateTime_UTC().formatMatchDay()
            scorePredictorView.lv_date?.setText(dateFormatted)
            val venueName = it.getMatchInfo()?.getVenue()?.getLongName()
            venueName?.let { venue ->
                scorePredictorView.lv_venue?.setText(venue)
            }
            // Mutable holders shared by each picker listener and the save listener, so saving
            // reads the latest picked scores; both start at 0.
            val home = Ref.IntRef()
            val away = Ref.IntRef()
            scorePredictorView.setOnHomeNumberPickerListener(HomeScorePickerListener(home))
            scorePredictorView.setOnAwayNumberPickerListener(AwayScorePickerListener(away))
            scorePredictorView.container_button_cancel
                ?.setOnClickListener { dialog.element?.dismiss() }
            val submitCallback = PredictionSubmitCallback(scorePredictorView, dialog, this)
            scorePredictorView.container_button_save?.setOnClickListener(
                ScorePredictorClickListener(
                    it,
                    scorePredictorView,
                    predictionStore,
                    home,
                    away,
                    submitCallback
                )
            )
            // A saved prediction presets both pickers, so reopening the dialog shows the last
            // guess.
            predictionStore?.prediction?.getPrediction()?.let { prediction ->
                val homePrediction = prediction.getHome()
                val awayPrediction = prediction.getAway()
                scorePredictorView.setHomeNumberPickerPosition(homePrediction!!)
                scorePredictorView.setAwayNumberPickerPosition(awayPrediction!!)
            }
        }
        // Created only after all setup, so the cancel and submit listeners above find a built
        // dialog when clicked.
        dialog.element = builder.create()
        val fensatro = FensatroEventTracker.instance
        // fensatroId and matchFensatroId read the same field; the first tags the custom event and
        // the second goes into the Firebase bundle.
        val fensatroId = match?.getMatchInfo()?.getFensatro_id()
        val matchExternalId = match?.getMatchInfo()?.getExternalId()
        val matchLegacyId = match?.getMatchInfo()?.getLegacyId()
        val matchFensatroId = match?.getMatchInfo()?.getFensatro_id()
        // One id per opening, shared by the show and dismiss listeners so the two events can be
        // paired.
        val sessionId = UUID.randomUUID().toString()
        // The custom and Firebase paths are checked separately, so either, both or neither may
        // log.
        if (fensatro.fensatroEnabled) {
            val event = CcaEventData()
            Analytics.populate(
                event,
                "screens",
                "score_predictor",
                "view"
            )
            // Each identifier is set only when the match supplies it; otherwise the event keeps
            // its default.
            fensatroId?.let {
                event.identifier1 = it
            }
            matchExternalId?.let {
                event.identifier2 = it
            }
            matchLegacyId?.let {
                event.identifier3 = it
            }
            (dialog.element as Dialog).setOnShowListener(ShowEventListener(sessionId, event))
            (dialog.element as Dialog).setOnDismissListener(DismissEventListener(sessionId))
        }
        if (fensatro.firebaseEnabled) {
            val bundle = Bundle()
            matchFensatroId?.let {
                bundle.putString("Match ID", it)
            }
            // When the Firebase analytics holder is null, the event is skipped without error.
            FirebaseHolder.analytics?.logEvent("screens_view_score_predictor", bundle)
        }
        (dialog.element as AlertDialog).show()
    }

    companion object {

        /**
         * Static, so code without a binder can fill in the user's predicted scores. A null
         * prediction shows "-" on both sides, and views missing from the layout are ignored.
         */
        @JvmStatic
        fun setPredictionScores(root: View, prediction: Prediction?) {
            val homeScorePredictor = root.findViewById<LabelView>(R.id.home_score_user)
            val awayScorePredictor = root.findViewById<LabelView>(R.id.away_score_user)
            if (prediction != null) {
                homeScorePredictor?.setText(prediction.getHome()?.toString())
                awayScorePredictor?.setText(prediction.getAway()?.toString())
            } else {
                homeScorePredictor?.setText("-")
                awayScorePredictor?.setText("-")
            }
        }
    }

    /**
     * Runs after crestLoader is set, since property initialisers and init blocks execute in
     * declaration order.
     */
    init {
        // Shared repositories are created on first use
        if (PredictionManager.instance == null) {
            // Double-checked creation: the outer check avoids locking once the instance exists,
            // and the inner check stops two threads that both saw null from each creating one.
            synchronized(PredictionManager::class.java) {
                if (PredictionManager.instance == null) {
                    PredictionManager.instance = PredictionManager(context)
                }
            }
        }
        predictionRepository = PredictionManager.instance
        // The same pattern is used for the shared competition store, which supplies tournament
        // shield URLs in the dialog.
        if (AppStore.instance == null) {
            synchronized(AppStore::class.java) {
                if (AppStore.instance == null) {
                    AppStore.instance = AppStore(context)
                }
            }
        }
        competitionRepository = AppStore.instance
        // Colours are resolved against this binder's context once, rather than on every bind.
        colorGreen = ContextCompat.getColor(context, R.color.fill_green)
        colorRed = ContextCompat.getColor(context, R.color.fill_red)
        colorPrimaryAlt = ContextCompat.getColor(context, R.color.fill_primary_alt)
    }
}
