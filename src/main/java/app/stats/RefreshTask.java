/*
 * Sets the refresher's delay from a status value and restarts its countdown.
 */
package app.stats;

import app.util2.IntervalTask;

public final class RefreshTask implements Runnable {
    public final RefreshObserver owner;
    public final Integer interval;

    public RefreshTask(RefreshObserver owner, Integer interval) {
        this.owner = owner;
        this.interval = interval;
    }

    @Override
    public final void run() {
        IntervalTask task = this.owner.owner;
        int intervalValue = this.interval;
        long delay;
        // Status 1 gives 45000, 2 gives 25000, 3 gives 120000 and any other value 180000. For
        // example, status 2 sets delay to 25000 before schedule runs. A null status throws on
        // unboxing.
        if (intervalValue != 1) {
            if (intervalValue != 2) {
                if (intervalValue != 3) {
                    delay = 180000L;
                } else {
                    delay = 120000L;
                }
            } else {
                delay = 25000L;
            }
        } else {
            delay = 45000L;
        }
        task.delay = delay;
        task.schedule();
    }
}
