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
        // Constructing this repository also obtains the FixtureRepository instance.
        cache = FixtureRepository.getInstance(context);
        new HashMap<>(0);
    }

    // queries database for cached season stats
    public io.reactivex.Observable<SeasonStatsFeed> fetchSeasonStatsFeed
            (final String playerId, final String fixtureId) {

        // The database row is looked up by a key derived from both playerId and fixtureId.
        final String cacheKey = androidx.appcompat.widget.c.f(playerId, fixtureId);
        final p4.f_2 cachedStats = database.seasonStatsDao()
                .load(cacheKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        return new p4.d_2<>(cachedStats, new androidx.core.view.inputmethod.a_2(this, 13))
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .g();
    }

    // fetch season stats
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.BehaviorSubject<SeasonStatsFeed> fetchSeasonStats
    (final String playerId, final String fixtureId) {

        // The caller gets this object at once. Items from the cache and the network are passed to
        // it later through b().
        final io.reactivex.subjects.BehaviorSubject<SeasonStatsFeed> callback = new io.reactivex.subjects.BehaviorSubject<>();
        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        // The database read is added first and the network fetch second.
        disposables.add(fetchSeasonStatsFeed(playerId, fixtureId));

        // The fetcher receives feedKey and both ids separately, not a prebuilt key.
        final SeasonStatsSubscriber statsFetcher =
                new SeasonStatsSubscriber(this,
                        feedKey, playerId, fixtureId);

        // the scheduled chain is not the observable that gets merged
        final io.reactivex.Observable statsDisposable = io.reactivex.Observable.create(statsFetcher);
        statsDisposable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());


        // combined callback
        disposables.add(statsDisposable);
        final io.reactivex.Observable subscription = io.reactivex.Observable.e(disposables);
        subscription.c(new io.reactivex.Observer() {
            @Override
            public void a(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void b(Object source) {
                // Null items are not passed to the callback.
                if (source != null) {
                    final SeasonStatsFeed feed = (SeasonStatsFeed) source;
                    callback.b(feed);
                }
            }

            @Override
            public void onError(Throwable error) {
                // An error is forwarded only when p() returns true; otherwise it is dropped.
                if (callback.p()) {
                    callback.onError(error); // emit error from fetch here
                }
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

        });

        return callback;
    }
}
