/*
 * Rewrites each identity-server request to carry JSON Accept and Content-Type headers and a fixed
 * User-Agent. It adds the client credentials header when the factory holds both values, then
 * reports each received response to an optional listener.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import app.network2.ResponseListener;

public final class AuthInterceptor implements Interceptor {

    public final String authHeader;
    public final ResponseListener listener;
    /**
     * The factory's fields are read on every request, so clearing clientId or clientSecret after
     * the service is built stops the credentials header. authHeader still keeps the value computed
     * at build time.
     */
    public final ServiceFactory settings;

    public AuthInterceptor(ServiceFactory settings, String authHeader, ResponseListener listener) {
        this.settings = settings;
        this.authHeader = authHeader;
        this.listener = listener;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder;
        // The orchestrator authorization header is only sent when both client id and secret are set
        if (settings.clientId.isEmpty() || settings.clientSecret.isEmpty()) {
            Request original = chain.request();
            // Throws NullPointerException at once if the chain hands over no request.
            original.getClass();
            builder = original.newBuilder();
            builder.header("Accept", "application/json");
            builder.header("Content-Type", "application/json");
            builder.header("User-Agent", "Android-Agent");
        } else {
            Request original = chain.request();
            original.getClass();
            builder = original.newBuilder();
            builder.header("Accept", "application/json");
            builder.header("Content-Type", "application/json");
            builder.header("User-Agent", "Android-Agent");
            // Strips the scheme, so only the base64 of id:secret is sent.
            builder.header("X-Dev-Orchestrator-Authorization", authHeader.replace("Basic ", ""));
        }

        Response response = chain.proceed(builder.build());

        if (listener != null) {
            listener.onResponse(response);
        }
        return response;
    }
}
