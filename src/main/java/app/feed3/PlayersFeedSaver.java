/*
 * Stores a players feed under a given id. run() stamps the id on the feed, deletes any stored row
 * with that id, and then inserts the feed, so a refetch replaces the earlier copy instead of
 * adding a second row.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed;

public final class PlayersFeedSaver
        implements Runnable {

    public final PlayersRepository repository;
    public final PlayersFeed feed;
    public final String id;

    public PlayersFeedSaver(PlayersRepository repository, PlayersFeed feed, String feedId) {
        this.repository = repository;
        this.feed = feed;
        this.id = feedId;
    }

    @Override
    public final void run() {
        this.feed.setId(id);
        this.repository.database.playersDao().deleteById(id);
        this.repository.database.playersDao().insert(this.feed);
    }
}
