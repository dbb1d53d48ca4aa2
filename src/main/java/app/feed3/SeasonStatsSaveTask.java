/*
 * Replaces the stored season stats row for one key: the key is keyPart followed by keySuffix, the
 * feed is stamped with it, the old row with that id is deleted and the feed is inserted.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed;

public final class SeasonStatsSaveTask implements Runnable {
    public final String keyPart;
    public final String keySuffix;
    public final SeasonStatsRepository repository;
    public final SeasonStatsFeed feed;

    public SeasonStatsSaveTask(SeasonStatsRepository repository, String keyPart, String keySuffix, SeasonStatsFeed feed) {
        this.repository = repository;
        this.keyPart = keyPart;
        this.keySuffix = keySuffix;
        this.feed = feed;
    }

    public void run() {
        // save in database
        final String cacheKey = keyPart + keySuffix;
        // The id is set before the insert so the new row carries exactly the deleted key, and
        // fetchSeasonStatsFeed finds it when the parts are a player id followed by a fixture id.
        feed.setId(cacheKey);
        repository.database.seasonStatsDao().deleteById(cacheKey);
        repository.database.seasonStatsDao().insert(feed);
    }
}
