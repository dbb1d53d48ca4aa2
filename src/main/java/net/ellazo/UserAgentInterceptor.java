/*
 * OkHttp interceptor that rebuilds each outgoing request with a User-Agent from the client and a
 * JSON Accept header. It sends the request on, passes the response to a listener when one is set,
 * and returns it unchanged.
 */
package net.ellazo;

import java.io.IOException;

import app.network2.ResponseListener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class UserAgentInterceptor implements Interceptor {
    /**
     * Holds the API client whose context and buildUserAgent supply the header.
     */
    public final BaseApiClient buildType;
    public final ResponseListener listener;

    public UserAgentInterceptor(BaseApiClient baseApiClient) {
        this.buildType = baseApiClient;
        this.listener = null;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Fails with NullPointerException if the chain has no request.
        request.getClass();
        Request.Builder builder = request.newBuilder();
        BaseApiClient baseApiClient = this.buildType;
        // header() replaces any existing value instead of adding a second one.
        builder.header("User-Agent", baseApiClient.buildUserAgent(baseApiClient.context));
        builder.header("Accept", "application/json");
        // Runs the rest of the chain and the network call with the rebuilt request.
        Response proceed = chain.proceed(builder.build());
        ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResponse(proceed);
        }
        return proceed;
    }
}
