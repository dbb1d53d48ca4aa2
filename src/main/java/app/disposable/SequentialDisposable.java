package app.disposable;

import app.lifecycle.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that allows atomically updating/replacing the contained
 * Disposable with another one and disposing the old one when updating.
 * <p>You can also dispose this container altogether in which case the new Disposable will
 * be disposed as well when attempting to update the container.</p>
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

    public final boolean isDisposed() {
        return get() == Disposed.DISPOSED;
    }

    /**
     * Installs other unless the container is already DISPOSED. In that case other is disposed at
     * once. The value being replaced is not disposed here.
     */
    public final void replace(final Disposable other) {
        boolean set = false;
        while (!set) {
            final Disposable current = get();
            if (current == Disposed.DISPOSED) {
                break;
            }

            // Retries the CAS while the value is unchanged. If another thread changed it, the
            // outer loop checks for DISPOSED again.
            do {
                if (set = compareAndSet(current, other)) {
                    break;
                }
            } while (get() == current);
        }

        // Reached only after disposal, so other is disposed here rather than left alive.
        if (!set && other != null) other.dispose();
    }

    @Override
    public final void dispose() {
        Disposed.disposeIn(this);
    }
}
