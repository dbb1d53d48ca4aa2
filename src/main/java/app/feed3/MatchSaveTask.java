/*
 * Replaces the stored row for one match id: it stamps the match with the id, deletes the old row
 * and inserts the new one.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

public final class MatchSaveTask implements Runnable {
    public final Match match;
    public final MatchRepository repository;
    public final String matchId;

    public MatchSaveTask(MatchRepository repository, Match match,
                         String matchId) {
        this.repository = repository;
        this.match = match;
        this.matchId = matchId;
    }

    public void run() {
        // Setting the id first makes the inserted row use the key the delete clears, even if the
        // caller already set it.
        match.setId(matchId);
        repository.database.matchDao().deleteMatchById(matchId);
        repository.database.matchDao().insertMatch(this.match);
    }
}
