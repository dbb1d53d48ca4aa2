/*
 * Configures the pass kit cache base: getPassKit returns an EnvironmentApiClient built from the
 * context and getPassKitId returns "plym". The constructor stores the shared AppManager in
 * settings, creating it first if no instance exists.
 */
package app.feed3;

import android.content.Context;

import app.network2.BaseApiClient;
import app.fensatro.profile.PassKitCache;
import app.session.AppManager;
import data.api.EnvironmentApiClient;

public final class ClubFeedConfig extends PassKitCache {
    public static volatile ClubFeedConfig instance;

    public final EnvironmentApiClient cache;
    public final String platformName;
    public final AppManager settings;

    @Override
    public BaseApiClient getPassKit() {
        return cache;
    }

    @Override
    public String getPassKitId() {
        return platformName;
    }

    public ClubFeedConfig(Context context) {
        super(context);
        this.cache = new EnvironmentApiClient(context);
        Context appContext = this.context;
        // shared AppManager, created on first use
        if (AppManager.instance == null) {
            // The second check, made while holding the class lock, keeps two constructors racing
            // here from creating two AppManagers. The outer check skips the lock once one exists.
            synchronized (AppManager.class) {
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager(appContext);
                }
            }
        }
        this.settings = AppManager.instance;
        this.platformName = "plym";
    }
}
