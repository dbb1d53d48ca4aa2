package app.content;

import java.util.ArrayList;
import java.util.List;

public final class FallbackListConsumer implements io.reactivex.functions.Consumer {


    public final io.reactivex.ObservableEmitter observer;
    public final List items;

    public FallbackListConsumer(io.reactivex.ObservableEmitter observer, ArrayList items) {
        this.observer=observer;
        this.items=items;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The error is not inspected; the existing items are passed on and onComplete() is called.
        Throwable error = (Throwable) value;
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) observer;
        emitter.onNext(items);
        emitter.onComplete();
    }
}
