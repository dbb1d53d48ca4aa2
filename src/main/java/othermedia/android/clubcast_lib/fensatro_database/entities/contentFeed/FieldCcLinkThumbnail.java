package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

/**
 * Thumbnail of a link field.
 */
public class FieldCcLinkThumbnail {


}
