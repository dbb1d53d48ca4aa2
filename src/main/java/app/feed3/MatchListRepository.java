/*
 * Serves the match list for one date by merging the stored list for that date with a network fetch
 * into a ReplaySubject. The database read runs on io and reaches the merge on the computation
 * pool. The fetch source is subscribed directly, so its subscribe code runs on the calling thread
 * inside this synchronized method. mergeDelayError holds errors until both sources end, and they
 * are then passed on only if someone is observing.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.profile.ConnectionSubscriber;
import app.fensatro.profile.ContentFeedCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for date-keyed matches data with database cache
 */
public final class MatchListRepository extends ContentFeedCache {

    public final String key;
    public final ClubDatabase database;
    public static MatchListRepository instance;

    public MatchListRepository(final Context context) {
        super(context, 2);
        key = "API_KEY_PLACEHOLDER";
        database = ClubDatabase.getInstance(context);
    }

    /**
     * Fetch list of matches for given date
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.Subject<MatchListFeed>
    fetchMatchList(String date) {

        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        // it replays to an observer that subscribes after the stored list (or the whole fetch) came
        final io.reactivex.subjects.Subject<MatchListFeed> callback =
                io.reactivex.subjects.ReplaySubject.create();
        // Looked up by the same date value that MatchListSaveTask writes into the feed before
        // inserting it.
        final io.reactivex.Maybe cachedMatches = database.matchListDao()
                .getMatchListByDate(date)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // The identity function passes the stored feed through unchanged.
        final io.reactivex.Maybe mappedMatches =
                new io.reactivex.internal.operators.maybe.MaybeMap<>(cachedMatches, io.reactivex.internal.functions.Functions.identity());
        disposables.add(mappedMatches
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());


        final StringBuilder keyBuilder = new StringBuilder();
        // feedKey is followed by the date with no separator: a feedKey of "k" and a date of "d1"
        // give "kd1".
        keyBuilder.append(feedKey).append(date);
        final String cacheKey = keyBuilder.toString();

        final ConnectionSubscriber fetcher =
                new ConnectionSubscriber(this,
                        cacheKey, date, 1);

        // the scheduled chain is not the observable that gets merged
        final io.reactivex.Observable disposable = io.reactivex.Observable.create(fetcher);
        disposable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());


        // combined callback
        disposables.add(disposable);
        // No subscribeOn is applied to the merge, so the create-based fetch source subscribes on
        // the caller's thread while the repository lock is held; only the stored-list source moves
        // to io.
        io.reactivex.Observable.mergeDelayError(disposables)
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object source) {
                        if (source != null) {
                            final MatchListFeed feed = (MatchListFeed) source;
                            callback.onNext(feed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When nobody observes yet, the error is dropped and the ReplaySubject
                        // never terminates, so later subscribers get the replayed lists but
                        // neither error nor completion.
                        if (callback.hasObservers()) {
                            callback.onError(e); // emit error from fetch here
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion is forwarded unconditionally, so the ReplaySubject replays it
                        // to later subscribers after the lists.
                        callback.onComplete();
                    }

                });

        return callback;
    }
}
