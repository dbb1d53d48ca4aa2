package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;

/**
 * Stores each match of each fixture list of a refresh (the stored one, then the fetched one) under
 * its external id, joins its external, fensatro and legacy ids, then passes the list into the
 * repository's feedLiveData. A refresh's error or completion stays here, so the live data keeps
 * serving the refreshes that follow.
 */
public final class FixtureListObserver implements io.reactivex.Observer {
    public final FixtureRepository owner;

    public FixtureListObserver(FixtureRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        FixtureListFeed feed = (FixtureListFeed) o;
        if (feed != null) {
            if (feed.getMatches() != null) {
                for (Match match : feed.getMatches()) {
                    MatchInfo info = match == null ? null : match.getMatchInfo();
                    if (info == null || info.getExternalId() == null) continue;
                    String key = info.getExternalId();
                    if (info.getFensatro_id() != null) owner.putFensatroId(key, info.getFensatro_id());
                    owner.putMatch(0, key, match);
                    synchronized (owner.lock) {
                        owner.matchIdsByEventId.put(key, key);
                        if (info.getFensatro_id() != null) owner.matchIdsByEventId.put(info.getFensatro_id(), key);
                        if (info.getLegacyId() != null) owner.matchIdsByEventId.put(info.getLegacyId(), key);
                    }
                }
            }
            owner.feedLiveData.onNext(feed);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
