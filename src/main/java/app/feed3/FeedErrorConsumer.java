/*
 * An RxJava error callback that ignores the value it is given. When the emitter is still live, it
 * passes the fixed type feed_error and that emitter to Analytics.emitError.
 */
package app.feed3;

import listeners.Analytics;

public final class FeedErrorConsumer implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter mListener;

    public FeedErrorConsumer(final io.reactivex.ObservableEmitter listener) {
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
