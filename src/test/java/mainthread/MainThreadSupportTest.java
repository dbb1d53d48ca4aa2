/*
 * Checks MainThreadSupport.instance under Robolectric. It must have a poster and a scheduler whose
 * isMainThread is true on the test thread and false on a separately started thread.
 */
package mainthread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadSupportTest {

    @Test
    public void androidSupportIsBuiltFromEventBus() throws InterruptedException {
        MainThreadSupport support = MainThreadSupport.instance;
        assertNotNull(support);
        assertNotNull(support.poster);
        assertTrue(support.scheduler.isMainThread());

        AtomicBoolean onMain = new AtomicBoolean(true);
        // The flag starts true, so a worker that never wrote it fails the assertion. join() makes
        // the worker's write visible before it is read.
        Thread other = new Thread(() -> onMain.set(support.scheduler.isMainThread()));
        other.start();
        other.join();
        assertFalse(onMain.get());
    }
}
