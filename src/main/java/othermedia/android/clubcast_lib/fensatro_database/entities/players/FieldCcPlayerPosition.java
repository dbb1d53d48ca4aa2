package othermedia.android.clubcast_lib.fensatro_database.entities.players;

/**
 * Position field of a player profile.
 */
public class FieldCcPlayerPosition {


}
