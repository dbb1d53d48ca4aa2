package app.feed3;

import listeners.Analytics;

public final class FeedErrorHandler implements j4.d_2 {
    public final io.reactivex.m_2 mListener;

    public FeedErrorHandler(final q4.c.a_2 listener) {
        super();
        this.mListener = listener;
    }

    @Override
    public final void accept(final Object t) throws Exception {
        // This behaves like FeedErrorConsumer: the error value is ignored and only the fixed type
        // is emitted.
        q4.c.a_2 emitter = (q4.c.a_2) this.mListener;
        if (!emitter.h()) {
            final String type = "feed_error";
            Analytics.emitError(type, emitter);
        }
    }
}
