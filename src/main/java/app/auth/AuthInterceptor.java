package app.auth;

import java.io.IOException;

import app.request.a0_2;
import app.request.f0_2;
import app.request.v_2;

import q7.f_2;

import app.network2.ResponseListener;

/**
 * Adds JSON and agent headers to every request, plus the orchestrator header when credentials
 * exist, and reports each response to an optional listener.
 */
public final class AuthInterceptor implements v_2 {

    public final String authHeader;
    public final ResponseListener listener;
    public final ServiceFactory settings;

    public AuthInterceptor(ServiceFactory settings, String authHeader, ResponseListener listener) {
        this.settings = settings;
        this.authHeader = authHeader;
        this.listener = listener;
    }

    @Override
    public final f0_2 a(f_2 chain) throws IOException {
        a0_2.a_2 builder;
        // The orchestrator authorization header is only sent when both client id and secret are set
        if (settings.clientId.isEmpty() || settings.clientSecret.isEmpty()) {
            a0_2 original = chain.e;
            original.getClass();
            builder = new a0_2.a_2(original);
            builder.a("Accept", "application/json");
            builder.a("Content-Type", "application/json");
            builder.a("User-Agent", "Android-Agent");
        } else {
            a0_2 original = chain.e;
            original.getClass();
            builder = new a0_2.a_2(original);
            builder.a("Accept", "application/json");
            builder.a("Content-Type", "application/json");
            builder.a("User-Agent", "Android-Agent");
            // The value is the auth header with every "Basic " occurrence removed, not only a
            // leading one.
            builder.a("X-Dev-Orchestrator-Authorization", authHeader.replace("Basic ", ""));
        }

        // The listener runs only after the rest of the chain has returned a response.
        f0_2 response = chain.c(builder.b());

        if (listener != null) {
            listener.onResponse(response);
        }
        return response;
    }
}
