/*
 * Base for API clients, providing helpers that build the Gson, OkHttp and Retrofit pieces a
 * subclass combines in createService. getService simply delegates to createService. Token and
 * secret start empty, and while either one is empty, AuthInterceptor sends requests without the
 * Basic credentials.
 */
package app.network2;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ui.inflate.UserAgentProvider;


public abstract class BaseApiClient
        extends UserAgentProvider {

    public final String baseUrl;
    public final Context context;
    public String token = "";
    public String secret = "";

    public BaseApiClient(Context context, String baseUrl) {
        super(2);
        this.baseUrl = baseUrl;
        this.context = context;
    }

    public final Gson createGson() {
        GsonBuilder gson = new GsonBuilder();
        // JSON keys map to fields in lower case with underscores, so a field userName reads the
        // key user_name.
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gson.create();
    }

    public final OkHttpClient createClient(
            ResponseListener listener,
            RedirectCallback redirectListener
    ) {
        // Credentials are encoded once, from the token and secret current at this call. Set both
        // before calling createClient, because later changes only affect AuthInterceptor's
        // emptiness check.
        String credentials = Credentials.basic(this.token, this.secret);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor interceptor = new RedirectInterceptor(redirectListener);
        // As a network interceptor it sees each server response, including redirects before OkHttp
        // follows them, so their Location headers are visible.
        builder.addNetworkInterceptor(interceptor);
        interceptor = new AuthInterceptor(
                this,
                credentials,
                listener
        );
        // As an application interceptor it runs once per call, even when redirects cause several
        // network requests.
        builder.addInterceptor(interceptor);
        builder.connectTimeout(40, TimeUnit.SECONDS);
        // Both the connect wait and the read wait are capped at 40 seconds.
        builder.readTimeout(40, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        return client;
    }

    public final Retrofit createRetrofit(
            Gson gson,
            OkHttpClient client,
            String baseUrl
    ) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        ResponseBodyConverterFactory converterFactory = new ResponseBodyConverterFactory();
        builder.addConverterFactory(converterFactory);
        builder.baseUrl(baseUrl);
        builder.client(client);
        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
        builder.addCallAdapterFactory(adapterFactory);
        return builder.build();
    }

    public abstract Object createService(ResponseListener listener);

    public final Object getService(ResponseListener listener) {
        return createService(listener);
    }

    /**
     * Notified by RedirectInterceptor with the Location value, and then through onFinished, in
     * that order.
     */
    public interface RedirectCallback {

        void onRedirect(String endpoint);

        void onFinished();

    }
}
