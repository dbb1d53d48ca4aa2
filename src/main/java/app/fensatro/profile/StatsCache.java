/*
 * Loads match stats from two sources and publishes them together. fetchStats merges a database
 * read for the match id with a network fetch built by fetchLiveStats, then replays each non-null
 * feed through a ReplaySubject. On the way it stores contestants in ContestantCache, a rebuilt
 * Match in matchUpdater and the feed in statsFeeds. The network fetch is throttled per match by
 * the inherited shouldFetch, and state decides whether a throttled request still reaches the
 * server. The constructor does not set database, apiProvider, sportKey or matchUpdater, so they
 * must be assigned before use.
 */
package app.fensatro.profile;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

import app.feed3.FixtureRepository;
import apiclient.ApiProvider;
import uk.co.zenvetor.club_database.ClubDatabase;

public class StatsCache extends FeedCache {

    public String sportKey;
    public ApiProvider apiProvider;
    public ClubDatabase database;
    public final String listKey;
    public final Object feedLock;
    /**
     * Last feed emitted for each requested match id; it is written under feedLock.
     */
    public final HashMap<String, StatsFeed> statsFeeds;
    public final Object liveLock = new Object();
    /**
     * StatsFetchOnSubscribe reads this under liveLock. While it is 1, a request inside the 12 s
     * window still goes to the network; any other value ends such a request without a fetch.
     */
    public Integer state;
    /**
     * This is final and set to true, so fetchStats asks for live data, the flag yes, on every
     * call.
     */
    public final Boolean includeLive;
    public FixtureRepository matchUpdater;

    public StatsCache(Context context) {
        super(context, 0);
        this.listKey = "stats_list";
        this.feedLock = new Object();
        // stats feeds map
        this.statsFeeds = new HashMap<>(0);
        this.state = 1;
        this.includeLive = true;
    }

    @SuppressLint("CheckResult")
    public final io.reactivex.Observable fetchLiveStats(String matchId, boolean doFetchLive) {
        String cacheKey;
        String stateString = "no";
        if (doFetchLive)
            stateString = "yes";
        // Example: listKey stats_list and match id 42 give the key stats_list42, so each match is
        // throttled on its own.
        cacheKey = listKey + matchId;
        StatsFetchOnSubscribe fetch = new
                StatsFetchOnSubscribe(this, cacheKey, matchId, stateString);
        // Observable.create is lazy: StatsFetchOnSubscribe runs, and shouldFetch records its time,
        // once per subscription, not when this method returns.
        io.reactivex.Observable observer = io.reactivex.Observable.create(fetch);
        // The subscribe work runs on the io scheduler, and emissions are delivered on computation.
        observer = observer.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());
        return observer;
    }

    /**
     * Synchronized on the instance, so concurrent calls build their pipelines one at a time; the
     * reads themselves run later on other threads.
     */
    @SuppressLint("CheckResult")
    public final synchronized io.reactivex.subjects.Subject<StatsFeed> fetchStats(String matchId) {
        // receives the stats from the database and from the server; it replays them to an observer
        // that subscribes after they came (the callers subscribe on the io scheduler)
        final io.reactivex.subjects.Subject<StatsFeed> result = io.reactivex.subjects.ReplaySubject.create();
        ArrayList list = new ArrayList(0);

        // add the initial fetch for stats from database. Then combine call from server below.
        list.clear();
        // The read is subscribed on io, so the calling thread does no database work.
        io.reactivex.Maybe source = this.database.statsFeedDao()
                .getById(matchId).subscribeOn(io.reactivex.schedulers.Schedulers.io());

        androidx.core.view.inputmethod.TaggedDispatcher function
                = new androidx.core.view.inputmethod.TaggedDispatcher(this, 10);

        // MaybeMap applies function to the stored value, and toObservable lets the result merge
        // with the network Observable.
        list.add(new io.reactivex.internal.operators.maybe.MaybeMap(source, function)
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable());

        list.add(fetchLiveStats(matchId, this.includeLive));
        // combine the server call with the initial fetch from the database.
        io.reactivex.Observable.mergeDelayError(list)
                .subscribe(new io.reactivex.Observer() {
                    // The Disposable is not kept, so the merged stream runs to its end no matter
                    // who observes result.
                    @Override
                    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public final void onNext(Object o) {
                        StatsFeed feed = (StatsFeed) o;
                        if (feed != null) {
                            // A Match is rebuilt only when both match info and live data are
                            // present. Otherwise the feed is still emitted and stored, but nothing
                            // goes to ContestantCache or matchUpdater.
                            if (feed.getMatchInfo() != null && feed.getLiveData() != null) {
                                MatchInfo matchInfo = feed.getMatchInfo();
                                LiveData liveData = feed.getLiveData();
                                String matchIdKey = matchInfo.getExternalId();
                                Match match = new Match();
                                match.setMatchInfo(matchInfo);
                                match.setLiveData(liveData);
                                if (matchInfo.getContestant() != null) {
                                    List<Contestant> tmp = matchInfo.getContestant();
                                    if (tmp != null) {
                                        for (int i = 0; i < tmp.size(); i++) {
                                            Contestant c = tmp.get(i);
                                            if (c != null && c.getId() != null) {
                                                String contestantKey = c.getId();
                                                // Each contestant's external id is set to its own id
                                                // before caching; contestants that are null or have
                                                // a null id are skipped.
                                                c.setExternalId(c.getId());
                                                // persist in cache
                                                ContestantCache.INSTANCE.putContestant(contestantKey, c, 0);
                                            } // if (c ...
                                        } // for (int i ...
                                    } // if (tmp ...
                                } // if (matchInfo
                                // The Match is keyed by the info's external id and statsFeeds by
                                // the requested matchId; matchUpdater must be set before such a
                                // feed arrives.
                                matchUpdater.putMatch(1, matchIdKey, match);
                            } // if (liveData ...
                            // Both sources feed this method, so one match can get two emissions,
                            // the stored feed and the fresh one, in whichever order they come.
                            // result sees each feed before statsFeeds holds it, and the later feed
                            // overwrites the map entry.
                            result.onNext(feed);
                            synchronized (feedLock) {
                                statsFeeds.put(matchId, feed);
                            }
                        }

                    }

                    // With mergeDelayError, result completes only after both sources complete, and
                    // an error from either is held until the other has finished.
                    @Override
                    public final void onComplete() { result.onComplete(); }

                    @Override
                    public final void onError(Throwable t) {
                        // Errors pass on to result, which replays them to observers that subscribe later.
                        result.onError(t);
                    }
                });

        // Returned at once, before either source has emitted anything.
        return result;

    } // fetchStats()
}
