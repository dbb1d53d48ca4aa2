package app.feed3;

/**
 * Turns any error into a normal completion by calling a(). The error is discarded.
 */
public final class CompletionErrorConsumer implements j4.d_2 {
    public final io.reactivex.m_2 emitter;

    public CompletionErrorConsumer(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object err) throws Exception {

        // complete emitter
        ((q4.c.a_2) emitter).a();
    }
}
