package app.fensatro.profile;

import listeners.Analytics;

public final class ErrorHandler implements j4.d_2 {

    public final int stage;

    /**
     * stage picks the reaction: 0 reports the throwable as feed_error, and any other value only
     * calls a() on the sink.
     */
    public ErrorHandler(q4.c.a_2 em, int stage) {
        this.stage = stage;
        this.sink = em;
    }

    public final io.reactivex.m_2 sink;

    @Override
    public final void accept(Object throwable) {
        io.reactivex.m_2 sink = this.sink;
        // The throwable itself is never inspected; only the stage decides the outcome.
        switch (stage) {
            case 0:
                // report the error unless the emitter is already disposed
                if (!((q4.c.a_2) sink).h())
                    Analytics.emitError("feed_error", (q4.c.a_2) sink);
                return;
            default:
                ((q4.c.a_2) sink).a();
        }

    } // accept()

} // class ErrorHandler
