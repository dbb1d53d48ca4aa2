/*
 * Dispatches three settings actions by code. Code 0 passes the action on to the screen's callback.
 * Code 1 opens the app's store page and logs a review event to Fensatro storage and Firebase, each
 * when enabled. Any other code opens the privacy policy page and logs that link. Each branch calls
 * ShareHelper.prepare with the screen context first.
 */
package app.ui;

import android.content.Context;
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

public final class SettingsActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes to the callback, 1 opens the review page, and any
     * other value opens the privacy policy.
     */
    public final int action;
    public final SettingsScreen screen;

    public SettingsActionListener(SettingsScreen SettingsScreen, int i) {
        this.action = i;
        this.screen = SettingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsScreen settingsScreen = this.screen;
        switch (i) {
            case 0:
                Context context = settingsScreen.context;
                ShareHelper.prepare(context);
                SettingsScreen.Callback callback = settingsScreen.listener;
                // With no callback registered, the click does nothing after ShareHelper.prepare.
                if (callback != null) {
                    callback.onSettingsAction(0);
                    return;
                }
                return;
            case 1:
                Context context2 = settingsScreen.context;
                ShareHelper.prepare(context2);
                CalendarSyncBuilder calendarSyncBuilder = new CalendarSyncBuilder(context2);
                // The URL is built from the running package name, so it opens the store listing
                // for whichever package is installed.
                calendarSyncBuilder.openUrl("https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                TrackerBase fensatroEventTracker = FensatroEventTracker.instance;
                // Nothing is built unless Fensatro tracking is on. If ReportStorage has no
                // instance, the event is dropped.
                if (fensatroEventTracker.getFensatroEnabled()) {
                    CcaEventData data = new CcaEventData();
                    Analytics.populate(data, "events", "settings", "review");
                    HashMap<String, CcaEventData> map = EventTracker.events;

                    ReportStorage reportStorageFensatro = ReportStorage.instance;
                    if (reportStorageFensatro != null) reportStorageFensatro.saveEvent(data);
                }
                if (fensatroEventTracker.getFirebaseEnabled()) {
                    // Spaces would become underscores to meet Firebase's event-name rules. This
                    // literal has none, so it is logged unchanged.
                    String eventName = java.util.regex.Pattern.compile(" ").matcher("events_review_settings").replaceAll("_");
                    FirebaseAnalytics firebase = FirebaseHolder.analytics;
                    if (firebase != null) firebase.logEvent(eventName, null);
                }
                return;
            default:
                Context privacyPolicy = settingsScreen.context;
                ShareHelper.prepare(privacyPolicy);
                new CalendarSyncBuilder(privacyPolicy).openUrl("https://www.club.example/privacy-policy");
                // The logged URL is the same literal that was just opened, so analytics records
                // the page actually shown.
                String url = "https://www.club.example/privacy-policy";
                FensatroEventTracker.instance.logSettingsLink(url);
                return;
        }
    }
}
