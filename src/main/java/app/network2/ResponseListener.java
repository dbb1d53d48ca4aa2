package app.network2;

import app.request.f0_2;

public interface ResponseListener {
    /**
     * AuthInterceptor calls this with every response before returning it.
     */
    void onResponse(f0_2 response);
}
