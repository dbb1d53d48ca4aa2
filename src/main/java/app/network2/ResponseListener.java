package app.network2;

import okhttp3.Response;

/**
 * Callback that AuthInterceptor invokes with each response once the request has proceeded.
 */
public interface ResponseListener {
    void onResponse(Response response);
}
