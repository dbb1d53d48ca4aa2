package app.network2;

import java.io.IOException;

import app.request.a0_2;
import app.request.f0_2;
import app.request.v_2;

import q7.f_2;

import app.fensatro.profile.PayRedirectListener;

/**
 * After the request completes, a non-empty Location header is passed to the listener. The response
 * itself is returned unchanged.
 */
public final class RedirectInterceptor implements v_2 {
    public final BaseApiClient.RedirectCallback listener;

    public RedirectInterceptor(PayRedirectListener paidEventRedirectListener) {
        this.listener = paidEventRedirectListener;
    }

    @Override
    public f0_2 a(f_2 chain) throws IOException {
        a0_2 request = chain.e;
        f0_2 respons = chain.c(request);
        final String redirect = f0_2.b(respons, "Location");
        if (redirect != null && !redirect.isEmpty()) {
            BaseApiClient.RedirectCallback taskSafe = this.listener;
            // With no listener, redirects are ignored. onRedirect always runs before onFinished.
            if (taskSafe != null) {
                taskSafe.onRedirect(redirect);
                taskSafe.onFinished();
            }
        }
        return respons;
    }
}
