package app.notification;

import java.io.IOException;

import callaza.LineupPredictionType;

import listener.RequestListener;

import push.PushService;

import app.request.a0_2;
import app.request.f0_2;
import app.request.v_2;

import q7.f_2;

/**
 * Adds a user agent and Accept header to every request, plus Authorization when both tokens exist,
 * then signals an optional callback.
 */
public final class NotificationInterceptor implements v_2 {

    public final RequestListener callback;
    public final ApiClientFactory factory;
    public final String authHeader;

    public NotificationInterceptor(ApiClientFactory factory, String authHeader, PushService.RequestCallback callback) {
        this.factory = factory;
        this.authHeader = authHeader;
        this.callback = callback;
    }

    @Override
    public final f0_2 a(f_2 chain) throws IOException {
        a0_2.a_2 builder;
        // The authorization header is only sent when both tokens are set
        if (factory.authToken.isEmpty() || factory.refreshToken.isEmpty()) {
            a0_2 original = chain.e;
            original.getClass();
            builder = new a0_2.a_2(original);
            builder.a("User-Agent", LineupPredictionType.buildUserAgent(factory.context));
        } else {
            a0_2 original = chain.e;
            original.getClass();
            builder = new a0_2.a_2(original);
            builder.a("User-Agent", LineupPredictionType.buildUserAgent(factory.context));
            // The header is sent as given, with no prefix stripped.
            builder.a("Authorization", authHeader);
        }

        // Accept is set after the branch, so both paths send it.
        builder.a("Accept", "application/json");

        f0_2 response = chain.c(builder.b());
        // The callback fires only after a response has come back.
        if (callback != null) {
            callback.onRequestCompleted();
        }
        return response;
    }
}
