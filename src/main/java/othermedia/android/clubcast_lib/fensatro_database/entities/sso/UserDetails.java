package othermedia.android.clubcast_lib.fensatro_database.entities.sso;

import androidx.room.Entity;

/**
 * User details table of ClubDatabase.
 */
@Entity
public class UserDetails {


}
