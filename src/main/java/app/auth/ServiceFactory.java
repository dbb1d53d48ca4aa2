package app.auth;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.b0_2;

import java.util.concurrent.TimeUnit;

import app.request.m_2;
import app.request.y_2;

import x.g_2;

import gsonconverter.a_2;
import app.network2.ResponseBodyConverterFactory;
import app.network2.ResponseListener;

public class ServiceFactory {

    public final String baseUrl;
    /**
     * Empty defaults make the interceptor omit the orchestrator header until both are set.
     */
    public String clientId = "";
    public String clientSecret = "";

    public ServiceFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final AuthApi createService(ResponseListener listener) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // JSON field names map to underscored form, for example accessToken and access_token.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();

        // The header is built once from the current id and secret, but the interceptor checks the
        // live fields on each request.
        String authHeader = m_2.a(clientId, clientSecret);
        y_2.a_2 builder = new y_2.a_2();
        builder.c.add(new AuthInterceptor(this, authHeader, listener));
        builder.b(40, TimeUnit.SECONDS);
        builder.a(40, TimeUnit.SECONDS);
        y_2 client = new y_2(builder);
        b0_2.b_2 builder1 = new b0_2.b_2();
        builder1.d.add(a_2.c(gson));
        builder1.d.add(new ResponseBodyConverterFactory());
        builder1.b(baseUrl);
        builder1.b = client;
        builder1.a(new g_2());
        return builder1.c().b(AuthApi.class);
    }
}
