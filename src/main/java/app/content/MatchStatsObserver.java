package app.content;

import app.feed2.MatchEvent;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * Observer for a single match's stats feed. On success and on failure alike
 * it looks the match up by id, appends a {@link MatchEvent} for it to the
 * shared list and emits the list, so a failed match still gets an entry.
 */
public final class MatchStatsObserver implements io.reactivex.p_2 {

    public final String matchId;
    public final List matches;
    public final io.reactivex.m_2 downstream;
    public final PredictionBaseController owner;

    public MatchStatsObserver(q4.c.a_2 downstream,  String matchId, ArrayList matches,PredictionBaseController controller) {
        this.owner = controller;
        this.matchId = matchId;
        this.matches = matches;
        this.downstream = downstream;
    }

    @Override
    public void a(h4.c disposable) {
    }

    @Override
    public void b(Object  value) {
        // The feed value itself is never read; only matchId decides which match is added.
        StatsFeed entity =(StatsFeed) value;
        Match match = owner.configStore.getMatch(matchId);
        // Entries are appended to the caller's list, so each call adds one more and the whole list
        // is passed on.
        matches.add(new MatchEvent(match));
        q4.c.a_2 emitter = (q4.c.a_2) downstream;
        emitter.b(matches);
        emitter.a();
    }

    @Override
    public void onComplete() {
        ((q4.c.a_2) downstream).a();
    }

    @Override
    public void onError(Throwable e) {
        // Same steps as on success, so a failed stats load still adds an entry for this match.
        Match match = owner.configStore.getMatch(matchId);
        matches.add(new MatchEvent(match));
        q4.c.a_2 emitter = (q4.c.a_2) downstream;
        emitter.b(matches);
        emitter.a();
    }
}
