package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.profile.ContentFeedCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;
import app.videofeed.FeedSubscriber;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for content data with database cache
 */
public final class ContentFeedRepository extends ContentFeedCache {

    public final Object lock = new Object();
    public final ClubDatabase database;
    public Integer counter = 1;

    public ContentFeedRepository(final Context context) {
        super(context, 1);
        database = ClubDatabase.getInstance(context);
    }

    /**
     * Offline: the feed's fetch time is cleared, so the next online call is not held back; the
     * stored feed itself comes from the database read of fetchContentFeed.
     */
    public final void loadCachedFeed(String key) {
        clearFetchTime(key);
    }

    /**
     * The callback object is returned at once, and results reach it later. synchronized covers
     * only building the chains.
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.PublishSubject<ContentFeed> fetchContentFeed() {

        final List disposables = new ArrayList<>(0);
        // Created before subscribing, so the caller holds the same instance that the observer
        // below feeds.
        final io.reactivex.subjects.PublishSubject<ContentFeed> callback = io.reactivex.subjects.PublishSubject.create();

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        final io.reactivex.Maybe cachedContent = database.contentFeedDao()
                .getAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final io.reactivex.Maybe mappedContent =
                new io.reactivex.internal.operators.maybe.MaybeMap<>(cachedContent, (ContentFeed feed) -> {
                    // The stored feed's hash becomes the counter, so the fetch is no longer
                    // forced (counter 1) once a feed is stored.
                    synchronized (lock) {
                        counter = feed.hashCode();
                    }
                    return feed;
                });
        disposables.add(mappedContent
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());

        // Unlike the keyed repositories, this fetch uses feedKey alone, with no id appended.
        final FeedSubscriber contentFetcher =
                new FeedSubscriber(3, this,
                        feedKey);

        // the scheduled chain is the observable that gets merged
        final io.reactivex.Observable disposable = io.reactivex.Observable.create(contentFetcher)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());


        // combined callback
        disposables.add(disposable);
        io.reactivex.Observable.mergeDelayError(disposables)
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object source) {
                        // Null items are dropped instead of being passed to the callback.
                        if (source != null) {
                            final ContentFeed feed = (ContentFeed) source;
                            callback.onNext(feed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is always forwarded, so the subject terminates even
                        // without observers.
                        callback.onError(e); // emit error from fetch here
                    }

                    @Override
                    public void onComplete() {
                        callback.onComplete();
                    }

                });

        return callback;
    }
}
