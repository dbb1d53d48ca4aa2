package othermedia.android.clubcast_lib.fensatro_database.entities.sponsors;

/**
 * Sponsor entry of the metaconfiguration or of a content item.
 */
public class Sponsor {


}
