package othermedia.android.clubcast_lib.fensatro_database.entities.sso;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Result of a token inspection, stored in ClubDatabase and in the SSO database.
 */
@Entity
public class InspectAuthToken {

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
