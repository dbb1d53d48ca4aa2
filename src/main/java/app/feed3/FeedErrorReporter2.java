package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorReporter2 implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link FeedErrorReporter2} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorReporter2(q4.c.a_2 emitter) {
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
        q4.c.a_2 e = (q4.c.a_2) emitter;
        // This only reports. e.c is never called, so the emitter receives no error from here.
        // Nothing is reported once e.h() returns true.
        if (! e.h()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
