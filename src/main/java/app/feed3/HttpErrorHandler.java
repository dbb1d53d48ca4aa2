package app.feed3;

import java.net.HttpURLConnection;

import app.network2.ResponseListener;

/**
 * RxJava consumer and response listener that converts errors and
 * non-200 HTTP responses into errors on the associated emitter.
 */
public final class HttpErrorHandler implements j4.d_2, ResponseListener {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link HttpErrorHandler} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public HttpErrorHandler(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    /**
     * Forwards the error to the emitter if it is still active.
     *
     * @param t The error throwable.
     */
    @Override
    public void accept(Object t) throws Exception {
        Throwable throwable = (Throwable) t;
        q4.c.a_2 e = (q4.c.a_2) emitter;
        // The cast cannot fail, since the only constructor takes a q4.c.a_2.
        if (! e.h()) {
            e.c(throwable);
        }
    }

    /**
     * Emits an error and completes if the HTTP status code is not 200.
     *
     * @param response The HTTP response received.
     */
    @Override
    public void onResponse(l7.f0_2 response) {
        io.reactivex.m_2 e = emitter;
        // Nothing happens once e.h() returns true, and a 200 response leaves the emitter untouched
        // here.
        if (! ((q4.c.a_2) e).h()) {
            int status = response.e;
            // Only 200 passes. For example, 404 yields "feed_error_404", while 201, 204 or 500 all
            // yield "feed_error".
            if(status != HttpURLConnection.HTTP_OK) {
                Throwable throwable;
                if(status == HttpURLConnection.HTTP_NOT_FOUND) {
                    throwable = new Throwable("feed_error_404");
                }
                else {
                    throwable = new Throwable("feed_error");
                }
                ((q4.c.a_2) e).c(throwable);
                ((q4.c.a_2) e).a();
            }
        }
    }
}
