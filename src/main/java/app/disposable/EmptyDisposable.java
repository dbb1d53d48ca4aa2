/*
 * Two constants that act as a do-nothing Disposable and an always-empty queue: poll yields null,
 * isEmpty is true, clear does nothing, and offer throws UnsupportedOperationException.
 */
package app.disposable;

import app.lifecycle.Disposable;
import app.queue.SimpleQueue;

/**
 * A completely empty Disposable.
 */
public enum EmptyDisposable implements SimpleQueue, Disposable {
    INSTANCE,
    NEVER;


    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void clear() {

    }
}
