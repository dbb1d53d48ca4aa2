/*
 * Builds an AuthApi for a base URL: an OkHttp client with AuthInterceptor and 40-second timeouts,
 * wrapped by Retrofit with Gson and RxJava 2 adapters. Set clientId and clientSecret before
 * calling createService, because the Basic header value is computed once per call.
 */
package app.auth;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;


import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


import app.network2.ResponseBodyConverterFactory;
import app.network2.ResponseListener;

public class ServiceFactory {

    public final String baseUrl;
    public String clientId = "";
    public String clientSecret = "";

    public ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final AuthApi createService(ResponseListener listener) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to snake_case JSON keys, so a field named accessToken reads and
        // writes access_token.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        // Yields "Basic " plus the base64 of id:secret. With both fields empty it still builds a
        // value, which the interceptor then leaves unsent.
        String authHeader = Credentials.basic(clientId, clientSecret);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthInterceptor(this, authHeader, listener));
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.addConverterFactory(GsonConverterFactory.create(gson));
        builder1.addConverterFactory(new ResponseBodyConverterFactory());
        builder1.baseUrl(baseUrl);
        builder1.client(client);
        builder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder1.build().create(AuthApi.class);
    }
}
