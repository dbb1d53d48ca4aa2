package app.content;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer that appends every received list to the shared list and emits
 * the accumulated list to the subject after each update.
 * <p>
 * Does NOT complete the subject.
 */
public final class ListAccumulatorObserver implements io.reactivex.Observer {

    public final List items;
    public final subjects.ResultCallback callback;

    public ListAccumulatorObserver(ArrayList items, subjects.ResultCallback callback) {
        this.items    = items;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Clearing on subscribe means each subscription starts empty instead of carrying earlier
        // results.
        items.clear();
    }

    @Override
    public void onNext(Object  value) {
        List list = (List) value;
        // A null list is ignored, and the callback is not invoked for it.
        if (list != null) {
            items.addAll(list);
            callback.onNext(items);
        }
    }

    @Override
    public void onComplete() {
        // no-op
    }

    @Override
    public void onError(Throwable e) {
        Log.d("aaa","process_observableObjects "+e.getMessage());
    }
}
