/*
 * Replaces the stored match list for one date: it writes the date into the feed, deletes the
 * existing list for that date and inserts the feed.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed;

public final class MatchListSaveTask implements Runnable {
    public final String date;
    public final MatchListRepository repository;
    public final MatchListFeed feed;

    public MatchListSaveTask(MatchListRepository repository, MatchListFeed feed, String date) {
        this.repository = repository;
        this.feed = feed;
        this.date = date;
    }

    public void run() {
        // save in database
        feed.setMatchList_date(date);
        // The delete comes before the insert, and the date was set first, so the inserted row
        // carries exactly the key that was just cleared.
        repository.database.matchListDao().deleteMatchListByDate(date);
        repository.database.matchListDao().insertMatchList(feed);
    }
}
