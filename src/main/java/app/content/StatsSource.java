/*
 * Emitter source for a team statistics list keyed by statsKey. It first looks the key up in the
 * stats cache's statsFeeds under feedLock. A cached feed is turned into rows with
 * StatsRepository.buildStatList at once on the subscribing thread and passed to a
 * TeamListCallback. Otherwise the feed is fetched on the io scheduler, and a StatsObserver
 * receives the same callback and flag. forceRefresh is set to false in the only constructor, so
 * buildStatList always takes its statIndexes branch here.
 */
package app.content;

import java.util.ArrayList;

import app.fensatro.profile.StatsCache;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

public final class StatsSource implements io.reactivex.ObservableOnSubscribe
{
    public final PredictionBaseController repo;
    public final String statsKey;
    public final boolean forceRefresh;

    public StatsSource(LocalDataManager repo, String statsKey)
    {
        this.repo = repo;
        this.statsKey = statsKey;
        forceRefresh = false;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter)
    {
        PredictionBaseController props = this.repo;
        String userAccepted = statsKey;
        boolean matchId = forceRefresh;
        ArrayList list = new ArrayList(0);
        StatsRepository propertyProvider = props.pollsRepository;
        // The callback is built before the lookup so that both the cached and the fetched paths
        // report through the same emitter and list.
        TeamListCallback callback1 = new TeamListCallback((io.reactivex.ObservableEmitter) emitter, userAccepted, list);
        StatsCache provider = propertyProvider.fixtureCache;
        Object fobj;
        fobj = provider.feedLock;
        StatsFeed stateMachine;
        // Lookup under feedLock. A key mapped to null counts the same as a missing key and causes
        // a fetch.
        synchronized (fobj)
        {
            if (provider.statsFeeds.containsKey(userAccepted))
            {
                stateMachine = provider.statsFeeds.get(userAccepted);
            }
            else
            {
                stateMachine = null;
            }
        }

        if (stateMachine != null)
        {
            callback1.onResult(StatsRepository.buildStatList(stateMachine, matchId));
        }
        else
        {
            StatsCache statsProvider = propertyProvider.fixtureCache;
            io.reactivex.Observable stats;
            // The fetch call holds the stats cache's own monitor, which is a different lock from
            // feedLock above.
            synchronized (statsProvider)
            {
                stats = statsProvider.fetchStats(userAccepted);
            }
            // No completion happens in this method. Ending the stream is left to StatsObserver and
            // the callback.
            stats.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new StatsObserver(propertyProvider, callback1, matchId));
        }
    }
}
