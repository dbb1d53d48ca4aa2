/*
 * Stores a stats feed in the owner's database under a given id. run stamps the id onto the feed,
 * deletes any stored feed with that id, then inserts this one.
 */
package app.fensatro.profile;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed;

/**
 * <p>Runnable to store the StatsFeed object under the given Id</p>
 *
 */
public final class SetStatsIdRunnable implements Runnable {

    public final String id;
    public final StatsFeed feed;
    public final StatsCache owner;

    public SetStatsIdRunnable(String id, StatsFeed feed, StatsCache owner) {
        this.owner = owner;
        this.feed = feed;
        this.id = id;
    }

    @Override
    public final void run() {
        StatsFeed feed = this.feed;
        String id = this.id;
        feed.setId(id);
        StatsCache owner = this.owner;
        // Deleting first means the insert does not meet an existing row with the same id.
        owner.database.statsFeedDao().deleteById(id);
        owner.database.statsFeedDao().insert(feed);
    }
}
