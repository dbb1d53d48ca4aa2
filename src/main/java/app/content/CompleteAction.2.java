package app.content;

/**
 * Action that only calls a() on its emitter.
 */
public final class CompleteAction implements j4.a_2
{
    public final io.reactivex.m_2 emitter;

    public CompleteAction(q4.c.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void run() throws Exception {
        ((q4.c.a_2)emitter).a();
    }
}
