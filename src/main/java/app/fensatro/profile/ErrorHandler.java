/*
 * Error callback whose behaviour is fixed at construction by stage. At stage 0 it reports the
 * failure through Analytics.emitError with the tag feed_error, but only while the emitter is not
 * yet disposed. Any other stage completes the emitter instead. The throwable passed in is not read
 * in either case.
 */
package app.fensatro.profile;

import listeners.Analytics;

public final class ErrorHandler implements io.reactivex.functions.Consumer {

    public final int stage;

    public ErrorHandler(io.reactivex.ObservableEmitter em, int stage) {
        this.stage = stage;
        this.sink = em;
    }

    public final io.reactivex.ObservableEmitter sink;

    @Override
    public final void accept(Object throwable) {
        io.reactivex.ObservableEmitter sink = this.sink;
        switch (stage) {
            case 0:
                // report the error unless the emitter is already disposed
                if (!((io.reactivex.ObservableEmitter) sink).isDisposed())
                    Analytics.emitError("feed_error", (io.reactivex.ObservableEmitter) sink);
                return;
            default:
                ((io.reactivex.ObservableEmitter) sink).onComplete();
        }

    } // accept()

} // class ErrorHandler
