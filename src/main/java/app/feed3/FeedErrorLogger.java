package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorLogger implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link FeedErrorLogger} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorLogger(q4.c.a_2 emitter) {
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
        // The cast cannot fail, given the q4.c.a_2 constructor. This only reports, never calls
        // e.c, and stays silent once e.h() returns true.
        q4.c.a_2 e = (q4.c.a_2) emitter;
        if (! e.h()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
