/*
 * Accepts and discards whatever it is given; no emitter is touched and nothing is logged.
 */
package app.feed3;

public final class NoOpErrorConsumer implements io.reactivex.functions.Consumer {

    public NoOpErrorConsumer() {
    }

    @Override
    public void accept(Object err) throws Exception {
        // no-op
    }
}
