/*
 * Supplies the SSO repository base with the fixed client id "android" from getClientId, and with
 * one ClubServiceFactory, built in the constructor, that getLoginClientFactory returns on every
 * call.
 */
package app.feed3;

import android.content.Context;

import auth.sso.SsoAuthRepository;
import app.login.ClubServiceFactory;
import app.auth.ServiceFactory;

/**
 * SSO repository configured for the "android" client with its login service factory.
 */
public final class AndroidPlatformConfig extends SsoAuthRepository {

    public static volatile AndroidPlatformConfig instance;
    public final String platform;
    public final ClubServiceFactory store;

    public AndroidPlatformConfig(Context context) {
        super(context);
        platform = "android";
        store = new ClubServiceFactory();
    }

    @Override
    public String getClientId() {
        return platform;
    }

    @Override
    public ServiceFactory getLoginClientFactory() {
        // The same factory object comes back on each call, so all callers share it.
        return store;
    }
}
