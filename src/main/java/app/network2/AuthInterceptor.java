package app.network2;

import java.io.IOException;

import app.request.a0_2;
import app.request.f0_2;
import app.request.v_2;

import q7.f_2;

public final class AuthInterceptor
        implements v_2 {

    public final BaseApiClient client;

    public final String token;

    public final ResponseListener listener;

    public AuthInterceptor(BaseApiClient client, String token, ResponseListener listener) {
        this.client = client;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public f0_2 a(f_2 chain)
            throws IOException {
        a0_2 request = chain.e;
        String customHeader = request.c.a("Authorization");
        a0_2.a_2 builder;
        // Authorization is added only when the client has both token and secret and the request
        // has no Authorization header of its own. A caller-supplied header is therefore never
        // replaced. The check reads the client's current values, but the header value is the one
        // fixed when this interceptor was built.
        if (this.client.token.isEmpty() || this.client.secret.isEmpty() || customHeader != null) {
            builder = new a0_2.a_2(request);
            // User-Agent is set on both branches.
            builder.a("User-Agent", this.client.buildUserAgent(this.client.context));
        } else {
            builder = new a0_2.a_2(request);
            builder.a("User-Agent", this.client.buildUserAgent(this.client.context));
            builder.a("Authorization", this.token );
        }
        a0_2 newRequest = builder.b();
        f0_2 response = chain.c(newRequest);
        // The listener sees every response before it goes back up the chain.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
        return response;
    }
}
