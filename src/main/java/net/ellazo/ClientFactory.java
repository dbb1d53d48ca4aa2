package net.ellazo;

import android.content.Context;

import app.network2.BaseApiClient;
import app.network2.ResponseListener;
import config.AppConfig;

/**
 * The video platform's client, on the API server of the current environment.
 */
public final class ClientFactory extends BaseApiClient {

    public ClientFactory(final Context context) {
        super(context, AppConfig.instance.getApiUrl());
    }

    @Override
    public final Object createService(final ResponseListener responseListener) {
        return createRetrofit(createGson(), createClient(responseListener, null), baseUrl).create(ApiListener.class);
    }
}
