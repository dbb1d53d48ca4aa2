package apiclient;

import android.content.Context;

import api.ApiService;
import app.network2.BaseApiClient;
import app.network2.ResponseListener;
import config.AppConfig;

/**
 * The sports-data client (match and season stats, league tables), on the API server of the
 * current environment.
 */
public final class ApiProvider extends BaseApiClient {

    public ApiProvider(final Context context) {
        super(context, AppConfig.instance.getApiUrl());
    }

    @Override
    public final Object createService(final ResponseListener responseListener) {
        return createRetrofit(createGson(), createClient(responseListener, null), baseUrl).create(ApiService.class);
    }
}
