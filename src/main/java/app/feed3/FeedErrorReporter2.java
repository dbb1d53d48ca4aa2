package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorReporter2 implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link FeedErrorReporter2} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorReporter2(io.reactivex.ObservableEmitter emitter) {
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
        io.reactivex.ObservableEmitter e = (io.reactivex.ObservableEmitter) emitter;
        // This only reports. e.c is never called, so the emitter receives no error from here.
        // Nothing is reported once e.isDisposed() returns true.
        if (! e.isDisposed()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
