/*
 * Builds a Retrofit proxy for CmsApi against the CMS URL from the shared AppConfig instance. The
 * token and secret are copied from that same instance once, at construction.
 */
package data.api;

import android.content.Context;

import app.network2.BaseApiClient;
import app.network2.ResponseListener;
import cms.CmsApi;
import config.AppConfig;
import environment.ServerEnvironment;

/**
 * A REST API client configured to communicate with the CMS server.
 *
 * @see AppConfig#getCmsUrl()
 */
public final class DefaultApiClient extends BaseApiClient {

    public DefaultApiClient(final Context context) {
        super(context, selectCmsUrl());
        token = AppConfig.instance.getToken();
        secret = AppConfig.instance.getSecret();
    }

    private static String selectCmsUrl() {
        final ServerEnvironment environment = AppConfig.instance;
        return environment.getCmsUrl();
    }

    @Override
    public final Object createService(final ResponseListener responseListener) {
        // The response listener is not used here: createClient gets null for both arguments,
        // unlike in EnvironmentApiClient.
        return createRetrofit(createGson(), createClient(null, null), baseUrl).create(CmsApi.class);
    }
}
