package app.login;

import app.auth.ServiceFactory;
import config.AppConfig;

/**
 * The identity server's client, on the API server of the current environment.
 */
public final class ClubServiceFactory extends ServiceFactory {

    public ClubServiceFactory() {
        super(AppConfig.instance.getApiUrl());
    }
}
