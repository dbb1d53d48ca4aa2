package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorLogger implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link FeedErrorLogger} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorLogger(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Reports a feed error for the emitter if it is not disposed.
     *
     * @param t The error throwable.
     */
    @Override
    public void accept(Object t) throws Exception {
        Throwable throwable = (Throwable) t;
        // The cast cannot fail, given the io.reactivex.ObservableEmitter constructor. This only reports, never calls
        // e.c, and stays silent once e.isDisposed() returns true.
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        if (! e.isDisposed()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
