package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The schedulers the app's streams subscribe and observe on. The callers name them differently
 * (io/ioScheduler/WORKER/subscribeScheduler/background for the work, main/mainScheduler/DELIVERY/
 * observeScheduler/foreground/delivery/ui/mainThread for results), so each name is kept.
 *
 * Every field looks the real RxJava / RxAndroid scheduler up when it is used, not when this object
 * is loaded, so schedulers replaced through RxJavaPlugins / RxAndroidPlugins take effect.
 */
object SchedulerProvider {

    /** Network, database and file work: Schedulers.io(). */
    @JvmField
    val io: Scheduler = Deferred { Schedulers.io() }

    @JvmField
    val ioScheduler: Scheduler = io

    @JvmField
    val WORKER: Scheduler = io

    @JvmField
    val subscribeScheduler: Scheduler = io

    @JvmField
    val background: Scheduler = io

    /** CPU-bound work: Schedulers.computation(). */
    @JvmField
    val computation: Scheduler = Deferred { Schedulers.computation() }

    /** Results that touch views: the Android main thread. */
    @JvmField
    val main: Scheduler = Deferred { AndroidSchedulers.mainThread() }

    @JvmField
    val mainScheduler: Scheduler = main

    @JvmField
    val DELIVERY: Scheduler = main

    @JvmField
    val observeScheduler: Scheduler = main

    @JvmField
    val foreground: Scheduler = main

    @JvmField
    val delivery: Scheduler = main

    @JvmField
    val ui: Scheduler = main

    @JvmField
    val mainThread: Scheduler = main

    @JvmStatic
    fun mainThread(): Scheduler = main

    /** Hands every call to the scheduler [source] returns at that moment. */
    private class Deferred(private val source: () -> Scheduler) : Scheduler() {

        override fun createWorker(): Worker = source().createWorker()

        override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit): Disposable =
            source().scheduleDirect(run, delay, unit)

        override fun now(unit: TimeUnit): Long = source().now(unit)
    }
}
