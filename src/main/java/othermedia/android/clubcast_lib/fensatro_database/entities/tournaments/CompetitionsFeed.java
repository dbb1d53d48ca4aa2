package othermedia.android.clubcast_lib.fensatro_database.entities.tournaments;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Competitions table of ClubDatabase.
 */
@Entity
public class CompetitionsFeed {

    // Room needs a primary key for every table; nothing in the tree reads other columns of this
    // table yet.
    @NonNull
    @PrimaryKey
    private String id = "";

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }
}
