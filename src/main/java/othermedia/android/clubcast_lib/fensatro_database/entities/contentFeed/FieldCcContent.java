package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

/**
 * Content field of a feed item.
 */
public class FieldCcContent {


}
