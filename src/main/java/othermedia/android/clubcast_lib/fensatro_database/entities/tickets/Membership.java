package othermedia.android.clubcast_lib.fensatro_database.entities.tickets;

/**
 * Membership of a user.
 */
public class Membership {


}
