package othermedia.android.clubcast_lib.fensatro_database.entities.sso;

import androidx.room.Entity;

/**
 * Result of a token inspection, stored in ClubDatabase and in the SSO database.
 */
@Entity
public class InspectAuthToken {


}
