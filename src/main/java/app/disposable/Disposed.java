/*
 * Singleton marker of a disposed slot; disposeIn swaps it into a reference and disposes the
 * earlier holder.
 */
package app.disposable;

import app.lifecycle.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public enum Disposed implements Disposable {
    DISPOSED;

    public static void disposeIn(final AtomicReference<Disposable> reference) {
        final Disposable current = reference.get();
        if (current != DISPOSED) {
            // getAndSet hands the earlier value to just one racing caller, so null and DISPOSED
            // are skipped and others disposed once.
            final Disposable original = reference.getAndSet(DISPOSED);
            if (original != DISPOSED && original != null) {
                original.dispose();
            }
        }
    }

    @Override
    public final void dispose() {

    }
}
