package othermedia.android.clubcast_lib.fensatro_database.entities.tournaments;

import androidx.room.Entity;

/**
 * Competitions table of ClubDatabase.
 */
@Entity
public class CompetitionsFeed {


}
