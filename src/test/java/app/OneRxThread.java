package app;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the io and computation schedulers on one thread of this test's own, so Rx work runs in the
 * order it was scheduled. A handler subscribed through subscribeOn is in place before a status that
 * later work publishes, and the club configuration that fetchMetaconfig starts loading reaches its
 * PublishSubject only after the Rx task that called it has subscribed. Undone by RxJavaPlugins.reset().
 */
public final class OneRxThread {
    private static ScheduledThreadPoolExecutor executor;

    private OneRxThread() { }

    public static void install() {
        executor = new ScheduledThreadPoolExecutor(1, task -> {
            Thread thread = new Thread(task, "test-rx");
            thread.setDaemon(true);
            return thread;
        });
        // The thread ends once idle, so the executors of earlier tests leave nothing behind.
        executor.setKeepAliveTime(1, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        Scheduler one = Schedulers.from(executor);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> one);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> one);
    }

    /**
     * Holds the Rx thread until the returned action runs. A screen that starts a load and then
     * subscribes to its PublishSubject schedules both before the load's own sources (which the load
     * schedules as it runs), so opening the screen while held keeps its subscription ahead of them.
     */
    public static Runnable hold() {
        CountDownLatch release = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return release::countDown;
    }
}
