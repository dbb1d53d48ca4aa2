/*
 * Checks two disposables. SequentialDisposable's replace swaps the held value without disposing
 * the previous one; its dispose acts once and then disposes anything placed in it afterwards. The
 * EmptyDisposable constants behave as an empty queue that refuses offers.
 */
package app.disposable;

import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import app.lifecycle.Disposable;
import org.junit.Test;

public class DisposablesTest {

    /**
     * Counts dispose calls, so a test can tell whether a container disposed a value zero, one or
     * more times.
     */
    static final class Counting implements Disposable {
        int disposals;

        @Override
        public void dispose() {
            disposals++;
        }
    }

    @Test
    public void sequentialDisposableDisposesCurrentAndLateValues() {
        SequentialDisposable container = new SequentialDisposable();
        Counting first = new Counting();
        Counting second = new Counting();
        container.replace(first);
        container.replace(second);
        assertTrue(first.disposals == 0 && !container.isDisposed());

        container.dispose();
        // A second dispose must not reach the held value again; second stays at one disposal, as
        // checked below.
        container.dispose();
        assertTrue(container.isDisposed());
        assertTrue(first.disposals == 0 && second.disposals == 1);

        Counting late = new Counting();
        container.replace(late);
        assertTrue(late.disposals == 1);
    }

    @Test
    public void emptyDisposableIsAnAlwaysEmptyQueue() {
        assertTrue(EmptyDisposable.INSTANCE.isEmpty());
        try {
            EmptyDisposable.NEVER.offer(1);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
