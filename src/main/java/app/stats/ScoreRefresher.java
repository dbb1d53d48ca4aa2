package app.stats;

import android.content.Context;

import app.content.FixtureListWatcher;
import app.content.MatchRepository2;
import app.feed.SessionCache;
import app.util2.IntervalTask;

import io.reactivex.l_2;

public final class ScoreRefresher extends IntervalTask {

    public static ScoreRefresher instance;
    public final MatchRepository2 dataStore;

    public ScoreRefresher(Context context) {
        SessionCache sessionCache = FixtureListWatcher.getInstance(context);
        dataStore = MatchRepository2.getInstance(context);

        l_2 observable;
        // Read the stream field while holding the cache's lock.
        synchronized (sessionCache) {
            observable = sessionCache.stream;
        }
        // Each emitted value is an interval code passed to RefreshObserver, which sets this task's
        // next delay.
        observable.n(t5.a_2.c).i(t5.a_2.b).c(new RefreshObserver(this));
    }

    /**
     * This creates the instance once, so only the first context passed is used.
     */
    public static ScoreRefresher getInstance(Context context) {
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
