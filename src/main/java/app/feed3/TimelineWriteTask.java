/*
 * Replaces the stored event timeline feeds with the given list: the owner's DAO clears the table,
 * then inserts the list, so earlier rows are not kept.
 */
package app.feed3;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed;

public final class TimelineWriteTask implements Runnable {
	public final EventTimelineRepository owner;
    public final List<EventTimelineFeed> list;

    public TimelineWriteTask(EventTimelineRepository owner, List<EventTimelineFeed> list) {
        this.owner = owner;
		this.list = list;
    }

    @Override
    public void run() {
    	owner.database.eventTimelineFeedDao().deleteAll();
        owner.database.eventTimelineFeedDao().insertAll(list);
    }
}
