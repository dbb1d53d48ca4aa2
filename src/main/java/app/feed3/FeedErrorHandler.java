/*
 * An RxJava error callback that discards the failure it receives. If the wrapped emitter is not
 * disposed, it reports the type feed_error through Analytics.emitError.
 */
package app.feed3;

import listeners.Analytics;

public final class FeedErrorHandler implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter mListener;

    public FeedErrorHandler(final io.reactivex.ObservableEmitter listener) {
        super();
        this.mListener = listener;
    }

    @Override
    public final void accept(final Object t) throws Exception {
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.mListener;
        if (!emitter.isDisposed()) {
            final String type = "feed_error";
            Analytics.emitError(type, emitter);
        }
    }
}
