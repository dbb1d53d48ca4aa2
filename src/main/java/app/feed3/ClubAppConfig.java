/*
 * Configures the ticket repository base: createClient returns an EnvironmentApiClient, getApiKey
 * returns "plym" and getSsoSession returns the process-wide AppManager. The constructor creates
 * that AppManager only when no instance exists yet, so each config built afterwards shares the
 * same one.
 */
package app.feed3;

import android.content.Context;

import app.network2.BaseApiClient;
import app.fensatro.profile.TicketRepository;
import app.session.AppManager;
import data.api.EnvironmentApiClient;
import app.auth2.SsoAuthManager;

public final class ClubAppConfig extends TicketRepository {
    public static ClubAppConfig instance;

    public final EnvironmentApiClient cache;
    public final String platformName;

    @Override
    public BaseApiClient createClient() {
        return cache;
    }

    @Override
    public String getApiKey() {
        return platformName;
    }

    @Override
    public SsoAuthManager getSsoSession() {
        return settings;
    }

    public ClubAppConfig(Context context) {
        super(context);
        // The shared AppManager is built from the inherited context field, as set by the
        // superclass constructor, rather than from the constructor argument.
        Context appContext = this.context;
        // shared AppManager, created on first use
        if (AppManager.instance == null) {
            synchronized (AppManager.class) {
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager(appContext);
                }
            }
        }
        this.settings = AppManager.instance;
        this.cache = new EnvironmentApiClient(context);
        this.platformName = "plym";
    }

    public final AppManager settings;
}
