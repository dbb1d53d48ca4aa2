/*
 * Replaces the stored commentary for one event: it stamps the feed with the event id, deletes any
 * row with that id, then inserts the feed, so a repeated save overwrites rather than adds.
 */
package app.feed3;

import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed;

public final class CommentarySaveTask implements Runnable {
    public final EventCommentaryFeed feed;
    public final String eventId;
    public final EventFeedCache repository;

    public CommentarySaveTask(String eventId, EventCommentaryFeed feed, EventFeedCache repository) {
        this.repository = repository;
        this.feed = feed;
        this.eventId = eventId;
    }

    public void run() {
        // save in database
        feed.setId(eventId);
        // The delete must precede the insert; in the other order it would remove the row just
        // written, since setId gave it the same id.
        repository.database.eventCommentaryDao().deleteEventCommentaryById(eventId);
        repository.database.eventCommentaryDao().insertEventCommentary(feed);
    }
}
