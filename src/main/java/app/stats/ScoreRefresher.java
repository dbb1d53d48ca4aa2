/*
 * Keeps one process-wide refresher that refreshes fixtures on a countdown whose delay follows the
 * session cache's status stream. RefreshObserver and RefreshTask set the delay and call schedule
 * from that stream's values.
 */
package app.stats;

import android.content.Context;

import app.content.FixtureListWatcher;
import app.content.MatchRepository2;
import app.feed.SessionCache;
import app.util2.IntervalTask;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class ScoreRefresher extends IntervalTask {

    public static ScoreRefresher instance;
    public final MatchRepository2 dataStore;

    public ScoreRefresher(Context context) {
        SessionCache sessionCache = FixtureListWatcher.getInstance(context);
        dataStore = MatchRepository2.getInstance(context);

        Observable observable;
        // Read the status stream while holding the cache's lock.
        synchronized (sessionCache) {
            observable = sessionCache.statusSubject;
        }
        // The subscription's Disposable is not kept, so it stays active for as long as the status
        // stream emits.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(new RefreshObserver(this));
    }

    /**
     * Each finished countdown refreshes the fixtures, and with them the scores.
     */
    @Override
    protected void onInterval() {
        dataStore.store.refreshFixtures();
    }

    public static ScoreRefresher getInstance(Context context) {
        // Lazily created under the class lock; only the first context passed is used.
        if (instance == null) {
            synchronized (ScoreRefresher.class) {
                if (instance == null) {
                    instance = new ScoreRefresher(context);
                }
            }
        }
        return instance;
    }
}
