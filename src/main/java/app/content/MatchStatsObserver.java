package app.content;

import app.feed2.MatchEvent;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * Observer for a single match's stats feed. On success, on failure and on an
 * end without any feed alike it looks the match up by id, appends a
 * {@link MatchEvent} for it to the shared list and emits the list, so a failed
 * match still gets an entry.
 */
public final class MatchStatsObserver implements io.reactivex.Observer {

    public final String matchId;
    public final List matches;
    public final io.reactivex.ObservableEmitter downstream;
    public final PredictionBaseController owner;

    public MatchStatsObserver(io.reactivex.ObservableEmitter downstream,  String matchId, ArrayList matches,PredictionBaseController controller) {
        this.owner = controller;
        this.matchId = matchId;
        this.matches = matches;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onNext(Object  value) {
        // The feed value itself is never read; only matchId decides which match is added.
        StatsFeed entity =(StatsFeed) value;
        Match match = owner.configStore.getMatch(matchId);
        // Entries are appended to the caller's list, so each call adds one more and the whole list
        // is passed on.
        matches.add(new MatchEvent(match));
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) downstream;
        emitter.onNext(matches);
        emitter.onComplete();
    }

    @Override
    public void onComplete() {
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) downstream;
        // A load that ends without any feed (inside the 12 s fetch window only the stored copy is
        // read, and it may not be there) still adds this match's entry, as a failed one does; after
        // a feed, onNext has ended the stream already.
        if (!emitter.isDisposed()) {
            matches.add(new MatchEvent(owner.configStore.getMatch(matchId)));
            emitter.onNext(matches);
        }
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Same steps as on success, so a failed stats load still adds an entry for this match.
        Match match = owner.configStore.getMatch(matchId);
        matches.add(new MatchEvent(match));
        io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) downstream;
        emitter.onNext(matches);
        emitter.onComplete();
    }
}
