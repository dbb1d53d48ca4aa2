/*
 * Serves a single match by merging the stored match with a network fetch into a ReplaySubject.
 * fetchMatchFeed builds the fetch source from a ConnectionSubscriber keyed by listKey plus the
 * match id. fetchMatch merges it with the database read, subscribes the merge on io, observes on
 * the computation pool and relays every non-null match.
 */
package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fensatro.profile.ConnectionSubscriber;
import app.fensatro.profile.TimelinePickerCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Repository for match data with database cache
 */
public final class MatchRepository extends TimelinePickerCache {

    public final ClubDatabase database;
    public static MatchRepository instance;

    public MatchRepository(final Context context) {
        super(context, 1);
        database = ClubDatabase.getInstance(context);
    }

    @SuppressLint("CheckResult")
    public io.reactivex.Observable fetchMatchFeed(String matchId) {

        // listKey is followed by the id with no separator: a listKey of "k" and a match id of "42"
        // give "k42".
        final String cacheKey = listKey + matchId;

        final ConnectionSubscriber fetcher =
                new ConnectionSubscriber(this,
                        cacheKey, matchId, 2);

        final io.reactivex.Observable matchObservable = io.reactivex.Observable.create(fetcher);
        final io.reactivex.Observable subscribed = matchObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final io.reactivex.Observable observed = subscribed.observeOn(io.reactivex.schedulers.Schedulers.computation());
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        new io.reactivex.internal.operators.observable.ObservableTimeInterval<>(observed, unit, io.reactivex.schedulers.Schedulers.computation());

        return matchObservable;
    }


    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.Subject<Match> fetchMatch(String matchId) {

        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        // it replays to the callers, who subscribe on io, after the stored match (or the fetch) came
        final io.reactivex.subjects.Subject<Match> callback = io.reactivex.subjects.ReplaySubject.create();

        // Looked up by the same matchId that MatchSaveTask uses as the row id.
        disposables.add(database.matchDao()
                .getMatchById(matchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());

        // The returned fetch source carries no scheduler of its own; subscribing the merge on io
        // below is what runs its subscribe code off the caller's thread.
        disposables.add(fetchMatchFeed(matchId));


        // combined callback
        io.reactivex.Observable.mergeDelayError(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(Object source) {
                        if (source != null) {
                            final Match match = (Match) source;
                            callback.onNext(match);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwarded without a hasObservers check, so the ReplaySubject always
                        // terminates and replays the error, after any matches, to later
                        // subscribers.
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
