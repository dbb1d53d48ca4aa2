package othermedia.android.clubcast_lib.fensatro_database.entities.players;

/**
 * One person (player or staff) of a players feed.
 */
public class Person {


}
