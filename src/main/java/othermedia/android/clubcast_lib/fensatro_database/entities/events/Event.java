package othermedia.android.clubcast_lib.fensatro_database.entities.events;

/**
 * One commentary event of a match.
 */
public class Event {


}
