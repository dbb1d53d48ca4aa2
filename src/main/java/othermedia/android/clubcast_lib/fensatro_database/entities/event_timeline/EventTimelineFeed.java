package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

import androidx.room.Entity;

/**
 * Event timeline entry table of ClubDatabase.
 */
@Entity
public class EventTimelineFeed {


}
