/*
 * Error handler that falls back to whatever the shared list already holds: on any failure it emits
 * that list unchanged and completes the emitter, so subscribers still get a result.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

public final class RefreshErrorConsumer implements io.reactivex.functions.Consumer {

    public final io.reactivex.ObservableEmitter observer;
    public final TabManager owner;
    public final List items;

    public RefreshErrorConsumer(TabManager owner, ArrayList items, io.reactivex.ObservableEmitter observer) {
        this.owner = owner;
        this.items = items;
        this.observer = observer;
    }

    @Override
    public void accept(Object value) throws Exception {
        Throwable it = (Throwable) value;
        items.size();
        owner.getClass();
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) observer;
        emitter.onNext(items);
        emitter.onComplete();
    }
}
