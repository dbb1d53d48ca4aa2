/*
 * Handles the lineup presenter's results for the prediction screen. A failure posts an error
 * alert. A loaded prediction clears the presenter's match, posts a confirmation alert, reports the
 * event to whichever analytics back ends are enabled and closes the activity. Both alerts go
 * through the activity's handler and are skipped when it is null.
 */
package app.lineup;

import analytics.FensatroEventTracker;

import android.os.Bundle;

import app.content.LineupPredictionPresenter;

import app.analytics.EventTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;


import java.util.HashMap;

import listeners.Analytics;

import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData;
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction;

import analytics.TrackerBase;

import callaza.FirebaseHolder;

import uk.co.wellera.R;
import uk.co.wellera.ui.lineupPredictor.LineupPredictionActivity;

public final class LineupPredictionCallback implements LineupPredictionPresenter.LineupListener {

    /**
     * Every callback reads the handler, presenter, legacy id and alert methods from this activity.
     */
    public final LineupPredictionActivity activity;

    public LineupPredictionCallback(LineupPredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError() {
        // Without a handler no error alert appears; posting runs the alert on the handler's thread
        // rather than the caller's.
        if (activity.handler != null) {
            activity.handler.post(() -> activity.displayErrorAlert(
                    activity.getString(R.string.lineup_prediction_content_failed_title), activity.getString(R.string.lineup_prediction_content_failed_message)));
        }
    }

    @Override
    public void onLineupLoaded(LineupPredictionData lineupPredictionDataObject) {
        LineupPredictionPresenter presenter = activity.presenter;
        if (presenter != null) {
            // The presenter's match is cleared before anything else, and this step is skipped when
            // the activity has no presenter.
            presenter.setMatch(null);
        }

        if (activity.handler != null) {
            activity.handler.post(() -> activity.displayAlert(activity.getString(R.string.lineup_prediction_created_title), activity.getString(R.string.lineup_prediction_created_message)));
        }

        TrackerBase settings = FensatroEventTracker.instance;
        String matchId = activity.legacyId;

        // Formation stays null when the data or its prediction is missing, and is then left out of
        // the analytics bundle.
        String formation = null;
        if (lineupPredictionDataObject != null) {
            Prediction prediction = lineupPredictionDataObject.getPrediction();
            if (prediction != null) {
                formation = prediction.getFormation();
            }
        }

        // Each back end is checked on its own, so one saved prediction can be reported to both,
        // either or neither.
        if (settings.getFensatroEnabled()) {
            CcaEventData eventData = new CcaEventData();
            Analytics.populate(eventData, "screens", "lineup_predictor", "action");
            if (matchId != null) {
                eventData.setIdentifier3(matchId);
            }
            HashMap<String, CcaEventData> eventCache = EventTracker.events;
            FensatroEventTracker tracker = FensatroEventTracker.instance;
            if (tracker != null) {
                // The event is persisted only when the tracker instance exists; the match id goes
                // in identifier 3 only when it is known.
                EventTracker.persistEvent(eventData);
            }
        }
        if (settings.getFirebaseEnabled()) {
            Bundle bundle = new Bundle();
            if (matchId != null) {
                bundle.putString("Match ID", matchId);
            }
            if (formation != null) {
                bundle.putString("Formation", formation);
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("events_action_lineup_predictor", bundle);
            }
        }

        // The activity finishes last, after the alert has only been queued on the handler.
        activity.finish();
    }
}
