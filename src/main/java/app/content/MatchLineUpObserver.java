/*
 * Splits a stats feed's line-ups into home and away entries. The home contestant's external id is
 * found first; each LineUp is then wrapped as HomeLineUp when its contestant id equals that id,
 * and as AwayLineUp otherwise. The resulting list is emitted once and the emitter completed, so
 * the downstream stream ends after the first feed.
 */
package app.content;

import java.util.ArrayList;
import java.util.List;

import app.fensatro.model.LineUpUpdate;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

public final class MatchLineUpObserver implements io.reactivex.Observer {


    public final SportsDataManager owner;
    public final io.reactivex.ObservableEmitter downstream;

    public MatchLineUpObserver(SportsDataManager owner, io.reactivex.ObservableEmitter downstream) {
        this.owner = owner;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object  value) {
        StatsFeed entity = (StatsFeed)value;
        ArrayList list = new ArrayList<>(0);
        if (entity.getMatchInfo() != null && entity.getMatchInfo().getContestant() != null) {
            List<Contestant> contestants = entity.getMatchInfo().getContestant();
            // the external id of the home side, used to tell the two line-ups apart
            String homeId = "";
            for (int i = 0; i < contestants.size(); i++) {
                Contestant contestant = contestants.get(i);
                String position = contestant.getPosition();
                String externalId = contestant.getExternalId();
                // If no contestant is marked home, homeId stays empty and every line-up with a
                // non-empty contestant id becomes away; if several are marked home, the last one
                // wins.
                if (position != null && externalId != null && position.equals("home")) {
                    homeId = externalId;
                }
            }
            if (entity.getLiveData() != null && entity.getLiveData().getLineUp() != null) {
                List<LineUp> lineUps = entity.getLiveData().getLineUp();
                for (int i = 0; i < lineUps.size(); i++) {
                    LineUp lineUp = lineUps.get(i);
                    list.add(lineUp.getContestantId().equals(homeId)
                            ? new LineUpUpdate.HomeLineUp(lineUp)
                            : new LineUpUpdate.AwayLineUp(lineUp));
                }
            }
        }
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) downstream;
        // Missing match info, contestants or line-ups still emit an empty list.
        emitter.onNext(list);
        emitter.onComplete();
    }

    @Override
    public void onComplete() {
        ((io.reactivex.ObservableEmitter) downstream).onComplete();
    }

    /**
     * A failure completes without emitting, so subscribers receive no list at all.
     */
    @Override
    public void onError(Throwable e) {
        ((io.reactivex.ObservableEmitter) downstream).onComplete();
    }
}
