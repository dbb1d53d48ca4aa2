/*
 * Singleton that, when constructed, subscribes a FixtureListObserver to the fixture repository's
 * feed on the io scheduler, so each feed emission pushes a state code into this object's
 * statusSubject. getInstance builds it on its first call, using a second null check under the
 * class lock.
 */
package app.content;

import android.content.Context;

import app.feed.SessionCache;
import app.feed3.FixtureRepository;

public final class FixtureListWatcher extends SessionCache {

    public static volatile FixtureListWatcher instance;

    public FixtureListWatcher(Context context)
    {
        FixtureRepository storeCache = FixtureRepository.getInstance(context);
        io.reactivex.Observable feed;
        // feedLiveData is read while holding the repository's lock. Only the read is guarded, not the
        // subscription.
        synchronized (storeCache) {
            feed = storeCache.feedLiveData;
        }
        // No handle to this subscription is kept here, and nothing in this class disposes it.
        feed.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new FixtureListObserver(this));
    }

    public static FixtureListWatcher getInstance(Context context)
    {
        if (FixtureListWatcher.instance == null) {
            synchronized (FixtureListWatcher.class) {
                if (FixtureListWatcher.instance == null) {
                    FixtureListWatcher.instance = new FixtureListWatcher(context);
                }
            }
        }
        return FixtureListWatcher.instance;
    }
}
