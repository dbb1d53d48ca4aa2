package app.util2;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs onInterval() every time a countdown of delay milliseconds finishes, then counts down again.
 * isTicking is true while a countdown is under way; it is read and written under lock.
 */
public class IntervalTask {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object lock = new Object();
    public long delay;
    public boolean isTicking;
    public CountDownTimer timer;

    /**
     * Starts a new countdown of the current delay, replacing any running one.
     */
    public final void schedule() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(delay, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                synchronized (lock) {
                    isTicking = true;
                }
            }

            @Override
            public void onFinish() {
                synchronized (lock) {
                    isTicking = false;
                }
                onInterval();
                schedule();
            }
        };
        timer.start();
    }

    /**
     * The periodic work; does nothing here.
     */
    protected void onInterval() {
    }
}
