/*
 * On an error, calls listeners.Analytics.logEvent with "feed_error" and the emitter while the
 * emitter is live; the error itself is unused and the emitter is neither completed nor failed.
 */
package app.feed3;

public final class MatchErrorReporter implements io.reactivex.functions.Consumer {
    public final io.reactivex.ObservableEmitter emitter;

    public MatchErrorReporter(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {
        final io.reactivex.ObservableEmitter createEmitter = (io.reactivex.ObservableEmitter) emitter;
        // A disposed emitter produces no log call.
        if (!createEmitter.isDisposed()) {
            listeners.Analytics.logEvent("feed_error", createEmitter);
        }
    }
}
