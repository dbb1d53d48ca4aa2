/*
 * Bundles a TokenStore and an SsoAuthRepository as public final fields on top of the
 * SessionChecker base built from the given context.
 */
package app.auth2;

import android.content.Context;

import auth.sso.SsoAuthRepository;

public final class AppServices extends SessionChecker {

    public final TokenStore config;
    public final SsoAuthRepository analytics;

    public AppServices(Context context, TokenStore config, SsoAuthRepository analytics) {
        super(context);
        this.config  = config;
        this.analytics = analytics;
    }


}
