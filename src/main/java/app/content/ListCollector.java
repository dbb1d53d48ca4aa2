package app.content;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer that accumulates the received lists and emits the collected
 * list to the subject on completion (then completes it), or on error
 * (without completing it).
 */
public final class ListCollector implements io.reactivex.Observer {

    public final List items;
    public final subjects.ResultCallback callback;

    public ListCollector(ArrayList items, subjects.ResultCallback callback) {
        this.items    = items;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Cleared on subscribe, so collected items do not carry over between subscriptions.
        items.clear();
    }

    @Override
    public void onNext(Object  value) {
        List list = (List) value;
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public void onComplete() {
        callback.onNext(items);
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // On error the partial list is still delivered, but onComplete is not called.
        callback.onNext(items);
    }
}
