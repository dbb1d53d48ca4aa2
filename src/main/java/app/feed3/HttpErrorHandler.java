package app.feed3;

import java.net.HttpURLConnection;

import app.network2.ResponseListener;

/**
 * RxJava consumer and response listener that converts errors and
 * non-200 HTTP responses into errors on the associated emitter.
 */
public final class HttpErrorHandler implements io.reactivex.functions.Consumer, ResponseListener {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link HttpErrorHandler} with the given emitter.
     *
     * @param emitter The RxJava emitter to which errors will be forwarded.
     */
    public HttpErrorHandler(io.reactivex.ObservableEmitter emitter) {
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
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        // The cast cannot fail, since the only constructor takes a io.reactivex.ObservableEmitter.
        if (! e.isDisposed()) {
            e.onError(throwable);
        }
    }

    /**
     * Emits an error and completes if the HTTP status code is not 200.
     *
     * @param response The HTTP response received.
     */
    @Override
    public void onResponse(okhttp3.Response response) {
        io.reactivex.ObservableEmitter e = emitter;
        // Nothing happens once e.isDisposed() returns true, and a 200 response leaves the emitter untouched
        // here.
        if (! ((io.reactivex.ObservableEmitter) e).isDisposed()) {
            int status = response.code();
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
                ((io.reactivex.ObservableEmitter) e).onError(throwable);
                ((io.reactivex.ObservableEmitter) e).onComplete();
            }
        }
    }
}
