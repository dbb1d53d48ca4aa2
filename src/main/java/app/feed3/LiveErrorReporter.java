package app.feed3;

public final class LiveErrorReporter implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    public LiveErrorReporter(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {

        final q4.c.a_2 createEmitter = (q4.c.a_2) emitter;
        // Logs a feed_error event only while h() is false. The error is neither forwarded nor
        // logged.
        if (!createEmitter.h()) {
            listeners.Analytics.logEvent("feed_error", createEmitter);
        }
    }
}
