package app.feed3;

import subjects.ResultCallback;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

/**
 * Passes a loaded news item on to the callback, while it is observed.
 */
public final class NewsObserver implements io.reactivex.Observer {

    /**
     * Raw type, so any ResultCallback can be passed in.
     */
    public final ResultCallback callback;


    public NewsObserver(ResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    /**
     * @param o the news item from network or cache
     */
    @Override
    public final void onNext(Object o) {

        // Each emission must be a NewsFeed, or this cast throws.
        NewsFeed newsFeed = (NewsFeed) o;

        if (newsFeed != null) {

            // Items emitted before anyone observes the callback are dropped, not held for later.
            if (callback.hasObservers()) {
                callback.onNext(newsFeed);
            }
        }
    }

    @Override
    public final void onComplete() {
        // Completion is forwarded always, errors only while observed.
        callback.onComplete();
    }

    @Override
    public final void onError(Throwable e) {

        if (callback.hasObservers()) {
            callback.onError(e);
        }
    }
}
