package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorNotifier implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    /**
     * Constructs a new {@link FeedErrorNotifier} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorNotifier(io.reactivex.ObservableEmitter emitter) {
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
        // The cast cannot fail, since only a io.reactivex.ObservableEmitter is accepted. This reports without calling
        // e.c, and does nothing once e.isDisposed() returns true.
        if (! e.isDisposed()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
