package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

/**
 * Link field of a feed item.
 */
public class FieldCcLink {


}
