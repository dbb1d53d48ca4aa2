package app.content;

import java.util.ArrayList;
import java.util.List;

public final class ErrorConsumer implements io.reactivex.functions.Consumer
{
    public final io.reactivex.ObservableEmitter emitter;
    public final List results;

    public ErrorConsumer(io.reactivex.ObservableEmitter emitter, ArrayList results)
    {
        this.emitter = emitter;
        this.results = results;
    }

    /**
     * The Throwable is not inspected. The current results are handed on as they are, then onComplete() is
     * called.
     */
    @Override
    public final void accept(Object objectException) throws Exception
    {
        Throwable errorException = (Throwable) objectException;
        io.reactivex.ObservableEmitter eventList = (io.reactivex.ObservableEmitter)emitter;
        eventList.onNext(results);
        eventList.onComplete();
    }
}
