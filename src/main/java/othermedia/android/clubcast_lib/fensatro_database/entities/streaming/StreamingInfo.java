package othermedia.android.clubcast_lib.fensatro_database.entities.streaming;

import androidx.room.Entity;

/**
 * Streaming information table of ClubDatabase.
 */
@Entity
public class StreamingInfo {


}
