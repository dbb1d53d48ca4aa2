/*
 * An OkHttp interceptor that checks each response for a non-empty Location header and reports it
 * to the optional callback, calling onRedirect with the value and then onFinished. The response
 * itself is returned unchanged, so following the redirect is left to OkHttp.
 */
package app.network2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;



public final class RedirectInterceptor implements Interceptor {
    public final BaseApiClient.RedirectCallback listener;

    public RedirectInterceptor(BaseApiClient.RedirectCallback paidEventRedirectListener) {
        this.listener = paidEventRedirectListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response respons = chain.proceed(request);
        final String redirect = respons.header("Location");
        if (redirect != null && !redirect.isEmpty()) {
            BaseApiClient.RedirectCallback taskSafe = this.listener;
            if (taskSafe != null) {
                taskSafe.onRedirect(redirect);
                taskSafe.onFinished();
            }
        }
        return respons;
    }
}
