package net.ellazo;

import java.io.IOException;

import app.network2.ResponseListener;

import app.request.a0_2;
import app.request.f0_2;
import app.request.v_2;

import q7.f_2;

public final class UserAgentInterceptor implements v_2 {
    public final BaseApiClient buildType;
    public final ResponseListener listener;

    public UserAgentInterceptor(BaseApiClient baseApiClient) {
        this.buildType = baseApiClient;
        // The only constructor leaves the listener null, so the response callback below never
        // runs.
        this.listener = null;
    }

    @Override
    public final f0_2 a(f_2 chain) throws IOException {
        a0_2 request = chain.e;
        // Throws NullPointerException here if the chain carries no request.
        request.getClass();
        a0_2.a_2 builder = new a0_2.a_2(request);
        BaseApiClient baseApiClient = this.buildType;
        // Headers are added to a builder copied from the incoming request.
        builder.a("User-Agent", baseApiClient.buildUserAgent(baseApiClient.context));
        builder.a("Accept", "application/json");
        f0_2 proceed = chain.c(builder.b());
        ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResponse(proceed);
        }
        return proceed;
    }
}
