/*
 * Adds a User-Agent built from the factory's context and a JSON Accept header to each notification
 * request. It attaches the authorization header only while both tokens are non-empty, and signals
 * the callback once a response arrives.
 */
package app.notification;

import java.io.IOException;

import listener.RequestListener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class NotificationInterceptor implements Interceptor {

    public final RequestListener callback;
    public final ApiClientFactory factory;
    public final String authHeader;

    public NotificationInterceptor(ApiClientFactory factory, String authHeader, RequestListener callback) {
        this.factory = factory;
        this.authHeader = authHeader;
        this.callback = callback;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder;
        // The authorization header is only sent when both tokens are set
        if (factory.authToken.isEmpty() || factory.refreshToken.isEmpty()) {
            Request original = chain.request();
            original.getClass();
            builder = original.newBuilder();
            builder.header("User-Agent", factory.buildUserAgent(factory.context));
        } else {
            Request original = chain.request();
            original.getClass();
            builder = original.newBuilder();
            builder.header("User-Agent", factory.buildUserAgent(factory.context));
            builder.header("Authorization", authHeader);
        }

        builder.header("Accept", "application/json");

        Response response = chain.proceed(builder.build());
        // Runs for any status code, but not when proceed throws.
        if (callback != null) {
            callback.onRequestCompleted();
        }
        return response;
    }
}
