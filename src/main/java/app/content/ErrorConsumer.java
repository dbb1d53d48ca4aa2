package app.content;

import java.util.ArrayList;
import java.util.List;

public final class ErrorConsumer implements j4.d_2
{
    public final io.reactivex.m_2 emitter;
    public final List results;

    public ErrorConsumer(q4.c.a_2 emitter, ArrayList results)
    {
        this.emitter = emitter;
        this.results = results;
    }

    /**
     * The Throwable is not inspected. The current results are handed on as they are, then a() is
     * called.
     */
    @Override
    public final void accept(Object objectException) throws Exception
    {
        Throwable errorException = (Throwable) objectException;
        q4.c.a_2 eventList = (q4.c.a_2)emitter;
        eventList.b(results);
        eventList.a();
    }
}
