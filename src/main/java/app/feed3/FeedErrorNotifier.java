package app.feed3;

import listeners.Analytics;

/**
 * RxJava consumer that reports a "feed_error" for the associated emitter
 * while it is still active.
 */
public final class FeedErrorNotifier implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    /**
     * Constructs a new {@link FeedErrorNotifier} with the given emitter.
     *
     * @param emitter The RxJava emitter the error is reported for.
     */
    public FeedErrorNotifier(q4.c.a_2 emitter) {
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
        // The cast cannot fail, since only a q4.c.a_2 is accepted. This reports without calling
        // e.c, and does nothing once e.h() returns true.
        if (! e.h()) {
            Analytics.reportError("feed_error", e);
        }
    }
}
