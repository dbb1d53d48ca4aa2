/*
 * Replaces the stored content feed with the given one: run() calls deleteAll on the content feed
 * DAO and then inserts the feed, so the earlier rows are removed before the new row is added.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed;

public final class ContentFeedSaver
    implements Runnable {

    public final ContentFeedRepository repository;
    public final ContentFeed feed;

    public ContentFeedSaver (ContentFeedRepository ContentFeedRepository2, ContentFeed contentFeed) {
        this.repository = ContentFeedRepository2;
        this.feed = contentFeed;
    }

    @Override()
    public final void run() {
        this.repository.database.contentFeedDao().deleteAll();
        this.repository.database.contentFeedDao().insert(this.feed);
    }
}
