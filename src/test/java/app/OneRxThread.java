package app;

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
    private OneRxThread() { }

    public static void install() {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, task -> {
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
}
