package app.feed3;

import listeners.Analytics;

public final class FeedErrorConsumer implements j4.d_2 {
    public final io.reactivex.m_2 mListener;

    public FeedErrorConsumer(final q4.c.a_2 listener) {
        super();
        this.mListener = listener;
    }

    /**
     * The thrown value is ignored. The fixed type "feed_error" is emitted unless h() is true.
     */
    @Override
    public final void accept(final Object t) throws Exception {
        q4.c.a_2 emitter = (q4.c.a_2) this.mListener;
        if (!emitter.h()) {
            final String type = "feed_error";
            Analytics.emitError(type, emitter);
        }
    }
}
