/*
 * Opens one of two web pages from the settings screen, chosen by the action code, and logs the URL
 * it opens. Code 0 opens the platform page, and any other code opens the club's deletion request
 * page. Only the code 0 branch calls ShareHelper.prepare first.
 */
package app.ui;

import android.view.View;

import analytics.FensatroEventTracker;
import deeplink.ShareHelper;
import deeplink.CalendarSyncBuilder;

public final class WebLinkClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsScreen screen;

    public WebLinkClickListener(SettingsScreen SettingsScreen, int i) {
        this.action = i;
        this.screen = SettingsScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsScreen settingsScreen = this.screen;
        switch (this.action) {
            case 0: {
                ShareHelper.prepare(settingsScreen.context);
                CalendarSyncBuilder calendarSyncBuilder = new CalendarSyncBuilder(settingsScreen.context);
                // The same string is both opened and logged, so the recorded link always matches
                // the page that was opened.
                String url = "https://vendor.example/platform/";
                calendarSyncBuilder.openUrl(url);
                FensatroEventTracker.instance.logSettingsLink(url);
                return;
            }
            default: {
                // In this branch ShareHelper.prepare is not called before the page is opened.
                CalendarSyncBuilder calendarSyncBuilder2 = new CalendarSyncBuilder(settingsScreen.context);
                String url = "https://www.club.example/request-deletion";
                calendarSyncBuilder2.openUrl(url);
                FensatroEventTracker.instance.logSettingsLink(url);
                return;
            }
        }
    }
}
