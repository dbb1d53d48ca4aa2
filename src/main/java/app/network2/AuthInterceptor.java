/*
 * An OkHttp application interceptor that sets the client's User-Agent on every request. It adds
 * the prepared Authorization value only when the client has both a token and a secret and the
 * request carries no Authorization header of its own. After the call proceeds, the response goes
 * to the optional listener and is then returned unchanged.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


public final class AuthInterceptor
        implements Interceptor {

    public final BaseApiClient client;

    public final String token;

    public final ResponseListener listener;

    public AuthInterceptor(BaseApiClient client, String token, ResponseListener listener) {
        this.client = client;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {
        Request request = chain.request();
        String customHeader = request.header("Authorization");
        Request.Builder builder;
        // Emptiness is checked on the client's live token and secret, but the header value is the
        // token fixed at construction.
        if (this.client.token.isEmpty() || this.client.secret.isEmpty() || customHeader != null) {
            builder = request.newBuilder();
            builder.header("User-Agent", this.client.buildUserAgent(this.client.context));
        } else {
            builder = request.newBuilder();
            builder.header("User-Agent", this.client.buildUserAgent(this.client.context));
            builder.header("Authorization", this.token );
        }
        Request newRequest = builder.build();
        Response response = chain.proceed(newRequest);
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
        return response;
    }
}
