package app.network2;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.b0_2;

import java.util.concurrent.TimeUnit;

import app.request.m_2;
import app.request.v_2;
import app.request.y_2;

import app.fensatro.profile.PayRedirectListener;

import ui.inflate.UserAgentProvider;

import x.g_2;

public abstract class BaseApiClient
        extends UserAgentProvider {

    public final String baseUrl;
    public final Context context;
    /**
     * Both start empty, and AuthInterceptor leaves out Authorization until both are non-empty.
     */
    public String token = "";
    public String secret = "";

    public BaseApiClient(Context context, String baseUrl) {
        super(2);
        this.baseUrl = baseUrl;
        this.context = context;
    }

    public final Gson createGson() {
        GsonBuilder gson = new GsonBuilder();
        // Java field names map to lower-case, underscore-separated JSON keys; for example,
        // firstName maps to first_name.
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gson.create();
    }

    public final y_2 createClient(
            ResponseListener listener,
            PayRedirectListener redirectListener
    ) {
        // Credentials are computed once, here. Later changes to token or secret need a new client.
        String credentials = m_2.a(this.token, this.secret);
        y_2.a_2 builder = new y_2.a_2();
        v_2 interceptor = new RedirectInterceptor(redirectListener);
        // The redirect and auth interceptors go into two separate lists of the builder.
        builder.d.add(interceptor);
        interceptor = new AuthInterceptor(
                this,
                credentials,
                listener
        );
        builder.c.add(interceptor);
        // Both timeouts are 40 seconds.
        builder.b(40, TimeUnit.SECONDS);
        builder.a(40, TimeUnit.SECONDS);
        y_2 client = new y_2(builder);
        return client;
    }

    public final b0_2 createRetrofit(
            Gson gson,
            y_2 client,
            String baseUrl
    ) {
        b0_2.b_2 builder = new b0_2.b_2();
        builder.d.add(jd.a_2.c(gson));
        ResponseBodyConverterFactory converterFactory = new ResponseBodyConverterFactory();
        builder.d.add(converterFactory);
        builder.b(baseUrl);
        builder.b = client;
        g_2 adapterFactory = new g_2();
        builder.a(adapterFactory);
        return builder.c();
    }

    public abstract Object createService(ResponseListener listener);

    /**
     * RedirectInterceptor calls onRedirect with the Location value, then onFinished.
     */
    public interface RedirectCallback {

        void onRedirect(String endpoint);

        void onFinished();

    }
}
