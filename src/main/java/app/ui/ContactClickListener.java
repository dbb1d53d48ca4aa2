/*
 * Handles a click on one of two settings rows, chosen by the action code. Code 0 opens the club
 * website and logs that link. Any other code opens an e-mail chooser for feedback and then records
 * a feedback event. That event goes to Fensatro report storage and to Firebase Analytics, each
 * only when the tracker reports that channel as enabled.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData;

import java.util.HashMap;

import analytics.FensatroEventTracker;
import analytics.TrackerBase;
import analytics2.ReportStorage;
import app.analytics.EventTracker;
import deeplink.ShareHelper;
import deeplink.CalendarSyncBuilder;
import listeners.Analytics;
import callaza.FirebaseHolder;
import uk.co.wellera.R;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the website, and every other value sends feedback.
     */
    public final int action;
    public final SettingsScreen screen;

    public ContactClickListener(SettingsScreen SettingsScreen, int i) {
        this.action = i;
        this.screen = SettingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsScreen settingsScreen = this.screen;
        int i = this.action;
        if (i == 0) {
            Context context = settingsScreen.context;
            ShareHelper.prepare(context);
            new CalendarSyncBuilder(context).openUrl("https://www.club.example/");
            FensatroEventTracker.instance.logSettingsLink("https://www.club.example/");
        } else {
            Context context2 = settingsScreen.context;
            ShareHelper.prepare(context2);
            String[] recipients = {"feedback@club.example"};
            String subject = context2.getString(R.string.feedback_subject_email);
            // The leading blank lines leave room for the user's own text above the appended app
            // version and OS version lines.
            String content = "\n\n\n\nClub: " + ShareHelper.getAppVersion(context2) + "\n" + ShareHelper.getOsVersion();
            String chooserTitle = context2.getString(R.string.sent_feedback);
            try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                // A SENDTO intent with a bare mailto: URI limits the chooser to apps that handle
                // e-mail, and the extras prefill the recipient, subject and body.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", recipients);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", content);
                Intent chooser = Intent.createChooser(intent, chooserTitle);
                // The activity is started from the stored screen context, not from the clicked
                // view.
                context2.startActivity(chooser);
            } catch (ActivityNotFoundException e) {
                // No app can send the e-mail; nothing else to do
            }

            TrackerBase fensatroEventTracker = FensatroEventTracker.instance;
            // The event object is built only when Fensatro tracking is on. If ReportStorage has no
            // instance, the event is dropped without error.
            if (fensatroEventTracker.getFensatroEnabled()) {
                CcaEventData ccaEventData = new CcaEventData();
                Analytics.populate(ccaEventData, "events", "settings", "feedback");
                HashMap<String, CcaEventData> events = EventTracker.events;

                ReportStorage reportsFensatro = ReportStorage.instance;
                if (reportsFensatro != null) reportsFensatro.saveEvent(ccaEventData);
            }
            if (fensatroEventTracker.getFirebaseEnabled()) {
                // Any spaces become underscores, because Firebase event names allow only letters,
                // digits and underscores. This literal contains none, so it passes through
                // unchanged.
                String result = java.util.regex.Pattern.compile(" ").matcher("events_feedback_settings").replaceAll("_");
                FirebaseAnalytics firebase = FirebaseHolder.analytics;
                // If no FirebaseAnalytics instance has been stored yet, the event is skipped.
                if (firebase != null) {
                    firebase.logEvent(result, null);
                }
            }
        }
    }
}
