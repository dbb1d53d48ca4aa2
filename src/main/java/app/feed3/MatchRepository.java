package app.feed3;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.fensatro.profile.ConnectionSubscriber;
import app.fensatro.profile.TimelinePickerCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import util.StringHelper;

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
    public q4.c fetchMatchFeed(String matchId) {

        // The network key is built from feedKey and matchId.
        final String cacheKey = StringHelper.join(new StringBuilder(), feedKey, matchId);

        final ConnectionSubscriber fetcher =
                new ConnectionSubscriber(this,
                        cacheKey, matchId, 2);

        final q4.c matchObservable = io.reactivex.Observable.create(fetcher);
        final io.reactivex.Observable subscribed = matchObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final q4.t_2 observed = subscribed.observeOn(io.reactivex.schedulers.Schedulers.computation());
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        new q4.d_2<>(observed, unit, io.reactivex.schedulers.Schedulers.computation());

        return matchObservable;
    }


    /**
     * Unlike the other repositories, errors reach the callback with no p() check. The network
     * source comes from fetchMatchFeed.
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.BehaviorSubject<Match> fetchMatch(String matchId) {

        final List disposables = new ArrayList<>(0);

        if (!disposables.isEmpty()) {
            disposables.clear();
        }

        final io.reactivex.subjects.BehaviorSubject<Match> callback = new io.reactivex.subjects.BehaviorSubject<>();

        // The database row for matchId is added first and the network source second.
        disposables.add(database.matchDao()
                .load(matchId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .g());

        disposables.add(fetchMatchFeed(matchId));


        // combined callback
        io.reactivex.Observable.e(disposables)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .c(new io.reactivex.Observer() {
                    @Override
                    public void a(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void b(Object source) {
                        // Null items are not passed to the callback.
                        if (source != null) {
                            final Match match = (Match) source;
                            callback.b(match);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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
