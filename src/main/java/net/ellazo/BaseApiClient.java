/*
 * Builds a Retrofit service for ApiListener from the Gson instance, HTTP client and base URL
 * supplied by ApiServiceProvider. Both public methods return the same kind of service.
 */
package net.ellazo;

import android.content.Context;

import api.ApiServiceProvider;
import app.network2.ResponseListener;

public class BaseApiClient extends ApiServiceProvider {
    protected BaseApiClient() {
        // Passes a null context to the parent.
        super(null);
    }

    public BaseApiClient(Context context) {
        super(context);
    }

    /**
     * The video platform's calls, on this client's host and headers.
     */
    public final Object createRequest(ResponseListener listener) {
        // Gson, client and Retrofit are created anew on each call, with the listener given to the
        // client.
        return createRetrofit(createGson(), createClient(listener, null), baseUrl).create(ApiListener.class);
    }

    public final Object createDefaultApiService(ResponseListener listener) {
        return createRequest(listener);
    }
}
