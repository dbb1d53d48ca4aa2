/*
 * Serves season stats for a player and fixture by merging a stored lookup with a network fetch
 * into a BehaviorSubject. fetchSeasonStatsFeed reads the stored feed under playerId followed by
 * fixtureId. fetchSeasonStats merges that lookup with a FeedSubscriber source using
 * mergeDelayError and relays non-null feeds. Construction also obtains the shared database handle
 * and the FixtureRepository instance.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.fensatro.profile.ListCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for season stats
 */
public final class SeasonStatsRepository extends ListCache {

    public final Object lock;
    public final ClubDatabase database;
    public final FixtureRepository cache;
    public final String secondaryKey;
    public final String primaryKey;
    public static SeasonStatsRepository instance;
    public Integer counter;

    public SeasonStatsRepository(final Context context) {
        super(context, 2);
        primaryKey = "API_KEY_PLACEHOLDER";
        secondaryKey = "SECONDARY_API_KEY_PLACEHOLDER";
        lock = new Object();
        counter = 1;
        database = ClubDatabase.getInstance(context);
        cache = FixtureRepository.getInstance(context);
        new HashMap<>(0);
    }

    // queries database for cached season stats
    public io.reactivex.Observable<SeasonStatsFeed> fetchSeasonStatsFeed
            (final String playerId, final String fixtureId) {

        // The ids are joined with no separator: player "p9" and fixture "f3" give "p9f3", the id
        // SeasonStatsSaveTask writes when given those parts in that order.
        final String cacheKey = playerId + fixtureId;
        final io.reactivex.Maybe cachedStats = database.seasonStatsDao()
                .findById(cacheKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return new io.reactivex.internal.operators.maybe.MaybeMap<>(cachedStats, new androidx.core.view.inputmethod.TaggedDispatcher(this, 13))
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable();
    }

    // fetch season stats
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.BehaviorSubject<SeasonStatsFeed> fetchSeasonStats
    (final String playerId, final String fixtureId) {

        // Late subscribers get the latest feed until the subject terminates; after that they get
        // only the terminal event.
        final io.reactivex.subjects.BehaviorSubject<SeasonStatsFeed> callback = io.reactivex.subjects.BehaviorSubject.create();
        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        disposables.add(fetchSeasonStatsFeed(playerId, fixtureId));

        final FeedSubscriber statsFetcher =
                new FeedSubscriber(this,
                        listKey, playerId, fixtureId);

        // the scheduled chain is not the observable that gets merged
        final io.reactivex.Observable statsDisposable = io.reactivex.Observable.create(statsFetcher);
        statsDisposable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());


        // combined callback
        disposables.add(statsDisposable);
        // No scheduler is applied to the merge, so the create-based fetch source subscribes on the
        // calling thread while the lock is held; only the stored lookup moves to io.
        final io.reactivex.Observable subscription = io.reactivex.Observable.mergeDelayError(disposables);
        subscription.subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onNext(Object source) {
                if (source != null) {
                    final SeasonStatsFeed feed = (SeasonStatsFeed) source;
                    callback.onNext(feed);
                }
            }

            @Override
            public void onError(Throwable error) {
                // The subject keeps the error for a caller that subscribes after it came.
                callback.onError(error); // emit error from fetch here
            }

            @Override
            public void onComplete() {
                // Once completed, a later subscriber gets onComplete alone and none of the feeds.
                callback.onComplete();
            }

        });

        return callback;
    }
}
