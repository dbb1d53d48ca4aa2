/*
 * Builds a Retrofit proxy for PollsAndPredictionsApi against a base URL chosen from AppConfig's
 * environment type. The token and secret are copied from AppConfig at construction, and the
 * response listener is handed on to the HTTP client. createApi is only a second entry point to
 * createService.
 */
package data.api;

import android.content.Context;

import app.network2.BaseApiClient;
import app.network2.ResponseListener;
import config.AppConfig;
import kotlin.NoWhenBranchMatchedException;

/**
 * A REST API client that uses the app's configured server environment URL.
 */
public final class EnvironmentApiClient extends BaseApiClient {

	public EnvironmentApiClient(final Context context) {
		super(context, selectBaseUrl(AppConfig.instance));
		token = AppConfig.instance.getToken();
		secret = AppConfig.instance.getSecret();
	}

	@Override
	public final Object createService(final ResponseListener responseListener) {
		return createRetrofit(createGson(), createClient(responseListener, null), baseUrl).create(PollsAndPredictionsApi.class);
	}

	public final Object createApi(final ResponseListener responseListener) {
		return createService(responseListener);
	}

	/**
	 * Production and Development map to their configured URLs, and Custom maps to the stored
	 * customUrl field. Any other enum value throws NoWhenBranchMatchedException.
	 */
	private static String selectBaseUrl(final AppConfig environment) {
		switch (environment.environmentType) {
			case Production:
				return environment.getProductionUrl();
			case Development:
				return environment.getDevelopmentUrl();
			case Custom:
				return environment.customUrl;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}
}
